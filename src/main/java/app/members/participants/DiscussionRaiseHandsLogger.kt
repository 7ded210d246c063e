package app.members.participants

import app.collections.CrashlyticsLogger

object DiscussionRaiseHandsLogger {

    /**
     * The list is not read; every call logs the same fixed message.
     */
    suspend fun log(value: List<Any?>) {
        CrashlyticsLogger.d("DiscussionMode", "onRaiseHands")
    }
}
