/*
 * Ranks participants by media state: audio with available video first, then audio without
 * available video, then anyone without audio.
 */
package app.members

internal class ParticipantComparator : Comparator<UiParticipant> {

    override fun compare(a: UiParticipant, b: UiParticipant): Int {
        return a.mediaInfo.audioComparable().compareTo(b.mediaInfo.audioComparable())
    }

    private fun UserMediaInfo.audioComparable(): Int {
        return when {
            audio && videoAvailable -> 0
            audio -> 1
            else -> 2
        }
    }
}
