/*
 * Sends engagement reports in two ways. Actions and socket engagements are built into JSON with
 * the current session id and sent over the socket connector straight away. Rest engagements are
 * only queued in `pending`, with the meeting id and a timestamp, for a daemon to post later. Send
 * paths catch any Throwable and log it, so a failed build or send never reaches the caller.
 */
package app.engagement

import app.log.Logger2
import platform.PlatformInfo
import app.storage.AppPreferences
import engagement.EngagementConnection
import engagement.EngagementJsonBuilder
import engagement.socketConnector
import engagement.SimpleEngagementJsonBuilder
import engagement2.Engagement
import json.JsonUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import session.connect.CurrentMeetingRepository
import java.util.concurrent.TimeUnit

class EngagementRepository(
    private val api: AppPreferences,
    private val sender: EngagementConnection,
    private val sessionProvider: PlatformInfo,
    private val lock: CurrentMeetingRepository,
) {
    private val pendingActions = mutableListOf<Any>()
    private val engagementEvents = MutableSharedFlow<Any>()

    /**
     * Builds the payload from the action type, the session id and the connection, then sends it
     * under the fixed event name `SEND_ENGAGEMENT_ACTION`.
     */
    suspend fun track(action: Engagement.Action) {
        try {
            lock.meetingId()
            val request = JsonUtils.buildJson(
                SimpleEngagementJsonBuilder(
                    action.type,
                    sessionProvider.getSessionId(),
                    sender,
                )
            )
            sender.socketConnector.send(
                "SEND_ENGAGEMENT_ACTION",
                request
            )

        } catch (t: Throwable) {
            Logger2.e(t)
        }
    }

    /** Rest engagements waiting for [app.engagement.daemon.SendEngagementDaemon] to post them in batches. */
    val pending = mutableListOf<EngagementData>()

    /** Queues [engagement] for the current room; the daemon posts it to `environment/engagement`. */
    fun trackEngagement(engagement: Engagement.Rest) {
        // Locks on the repository so that concurrent callers cannot corrupt the list; code that
        // drains `pending` has to hold the same monitor.
        synchronized(this) {
            // The meeting id is fixed at enqueue time, so an entry keeps its room even if the
            // meeting changes before the daemon posts it.
            pending.add(EngagementData(lock.getMeetingId(), engagement, api.currentTimeMillis()))
        }
    }

    /**
     * Sends a socket engagement as a SEND_ENGAGEMENT_ACTION room notification to [role] (everyone in the
     * room when null); an exclusive one is not broadcast.
     */
    suspend fun trackEngagementSocket(type: String, exclusive: Boolean, role: String?, options: Map<String, Any?>) {
        try {
            @Suppress("UNCHECKED_CAST")
            val metadata = options.filterValues { it != null } as Map<String, Any>
            val request = JsonUtils.buildJson(EngagementJsonBuilder(type, sessionProvider.getSessionId(), sender, metadata))
            // Broadcast is the inverse of `exclusive`, and a null role falls back to the literal
            // target "room".
            sender.socketConnector.send(lock.getMeetingId(), request, !exclusive, role ?: "room")
        } catch (t: Throwable) {
            Logger2.e(t)
        }
    }

    suspend fun handleAction(action: Engagement.Action) = track(action)

    companion object {
        // Works out to 5000 milliseconds.
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5)
    }
}
