/*
 * Daemon that registers two socket listeners for the class's caption events and feeds them into
 * the captions repository. Both listeners go through an enabled flag that only the broadcasting
 * event sets.
 */
package app.captions

import app.captions.repositories.CaptionsRepository
import app.captions3.CaptionBroadcastingEvent
import app.captions3.RoomCaptionsEntity
import app.daemon.DaemonTask
import app.socket2.eventListener
import app.socket2.toListener
import com.google.gson.Gson
import feature.captions.CaptionSettingsConverter
import feature.captions.CaptionsConverter
import kotlinx.coroutines.CoroutineScope
import session.connect.CurrentMeetingRepository
import usecase.ClassEventsUseCase

/**
 * Live captions: while the instructor has captions on, the current room's latest line is kept in
 * the repository; turning them off clears it. Lines of other rooms are skipped.
 */
class CaptionsDaemon(
    private val classEventsUseCase: ClassEventsUseCase,
    private val captionsRepository: CaptionsRepository,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val gson: Gson,
) : DaemonTask {
    /**
     * Starts false, so room lines are ignored until a broadcasting event turns captions on. Both
     * listeners read it.
     */
    private var enabled = false

    override suspend fun execute(scope: CoroutineScope) {
        val broadcasting = eventListener(scope, CaptionsConverter(gson)) {
            enabled = (it as CaptionBroadcastingEvent).enabled
            // Clearing when captions are turned off keeps the last line from staying on screen
            // after they stop.
            if (!enabled) captionsRepository.captions.value = null
        }
        val line = eventListener(scope, CaptionSettingsConverter(gson)) {
            // A line for another room, or any line while captions are off, leaves the repository
            // untouched. An accepted line replaces the previous one.
            if (enabled && it.roomId == currentMeetingRepository.roomId()) captionsRepository.captions.value = RoomCaptionsEntity(it.text)
        }
        // Both listeners are published together; the false flag is passed through unchanged.
        classEventsUseCase.publishEvents(
            listOf(
                CaptionsEventType.CAPTION_BROADCASTING.toListener(broadcasting),
                CaptionsEventType.ROOM_CAPTION.toListener(line),
            ),
            false,
        )
    }

    override fun isEnabled(): Boolean = true
}
