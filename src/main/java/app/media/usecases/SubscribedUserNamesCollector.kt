package app.media.usecases

import app.members.UiParticipant

/**
 * keeps the subscribed video participants and maps them to their names
 * */
class SubscribedUserNamesCollector(
    private val users: List<UiParticipant>
) {
    /**
     * Keeps list order; unsubscribed participants are dropped, duplicate names are kept.
     */
    fun collect(): List<String> {
        return users.filter { it.mediaInfo.isSubscribed }.map { it.participant.name }

    }
}
