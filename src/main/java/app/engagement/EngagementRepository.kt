package app.engagement

import app.log.Logger2
import platform.PlatformInfo
import app.storage.AppPreferences
import engagement.EngagementConnection
import engagement.SimpleEngagementJsonBuilder
import engagement2.Engagement
import json.JsonUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import session.connect.CurrentMeetingRepository
import java.util.concurrent.TimeUnit

internal class EngagementRepository(
    private val api: AppPreferences,
    private val sender: EngagementConnection,
    private val sessionProvider: PlatformInfo,
    private val lock: CurrentMeetingRepository,
) {
    private val pendingActions = mutableListOf<Any>()
    private val engagementEvents = MutableSharedFlow<Any>()

    suspend fun track(action: Engagement.Action) {
        try {
            lock.meetingId
            val request = JsonUtils.buildJson(
                SimpleEngagementJsonBuilder(
                    action.type,
                    sessionProvider.getSessionId(),
                    sender,
                )
            )
            // The action goes out over the connection's socket under the SEND_ENGAGEMENT_ACTION
            // event name.
            sender.socketConnector.send(
                "SEND_ENGAGEMENT_ACTION",
                request
            )

        } catch (t: Throwable) {
            // Every failure in track is logged and swallowed, including one from building the
            // request, so callers never see an exception.
            Logger2.e(t)
        }
    }

    companion object {
        /**
         * 5 seconds, i.e. 5000 ms.
         */
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5)
    }
}
