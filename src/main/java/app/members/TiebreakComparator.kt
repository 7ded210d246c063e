package app.members

internal class TiebreakComparator(
    delegate: ParticipantComparator
) : Comparator<UiParticipant> {

    private val delegate: Comparator<UiParticipant> = delegate

    override fun compare(a: UiParticipant, b: UiParticipant): Int {
        // A tie on media state falls back to the data sort key, so ties keep a stable order.
        return delegate.compare(a, b).takeIf { it != 0 }
            ?: compareValues(a.participant.data.sortKey(), b.participant.data.sortKey())
    }
}

/** The tiebreak key of a participant's display data: its display name. */
internal fun avatar.ParticipantDisplayData.sortKey(): String? = name()
