package app.members.participants

import app.collections.CrashlyticsLogger
import avatar.Participant

class DiscussionModeLogger() {
    fun log(list: List<Participant>) {
        // The list is ignored; only a fixed message is logged.
        CrashlyticsLogger.log("DiscussionMode", "onStuff")
    }
}
