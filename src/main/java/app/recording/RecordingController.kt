/*
 * Keeps an EventStreamHolder up to date with the recorder state from recorder status events.
 * execute first registers a listener for live status events, then collects initial data, so both
 * the starting status and later updates go through onRequestRecording. onRequestRecording maps the
 * numeric status to a RecorderStateType, stores it in latest and emits it. A Paused that follows
 * another Paused is dropped.
 */
package app.recording

import app.daemon.DaemonTask
import app.playback.parsers.MultiTypeJsonParser
import app.recording2.RecorderStateType
import app.recording2.RecorderStatus
import app.recording2.RecordingStatusEvent
import app.socket2.SocketEventData
import app.socket2.eventListener
import app.socket2.toListener
import app.streams.EventStreamHolder
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class RecordingController(
    private val sink: ClassEventsUseCase,
    private val socket: MultiTypeJsonParser,
    private val recordingRepository: EventStreamHolder
) : DaemonTask {

    override fun isEnabled(): Boolean =
        true

    override suspend fun execute(scope: CoroutineScope) {
        // subscribe to recorder status events
        val statusListener = scope.eventListener(socket) { onRequestRecording(it as RecordingStatusEvent?) }
        // Wraps the listener for the recorderStatus event and publishes it. This happens before
        // the initial data pass, and both paths feed onRequestRecording.
        sink.publishEvents(listOf(RecorderStatus.recorderStatus.toListener(statusListener)), false)

        // collect the initial data to check the current recorder status
        sink.collectInitialData(scope, ::onEventInitialData)
    }

    suspend fun onRequestRecording(status: RecordingStatusEvent?) {
        // A null event, for example one that failed to cast or parse, is ignored.
        if(status == null) return
        // status codes: 2 = idle, 3 = recording, 4 = paused
        val new: RecorderStateType = when {
            status.status == 2 -> RecorderStateType.Idle
            status.status == 3 -> RecorderStateType.Recording
            status.status == 4 -> {
                if(status.isHibernation) RecorderStateType.Recording
                else RecorderStateType.Paused
            }
            else -> RecorderStateType.Stopped
        }
        // Drops a second Paused in a row, so Paused is emitted once until the state changes. Other
        // repeats, such as Recording after Recording, are still stored and emitted.
        if(recordingRepository.latest is RecorderStateType.Paused && new is RecorderStateType.Paused) return
        // latest is set before emit, so the Paused check above compares against the newest state
        // on the next event.
        recordingRepository.latest = new
        recordingRepository.emit(new)
    }


    private suspend fun onEventInitialData(event: String, data: SocketEventData) {
        // Only the recorderStatus event from the initial data is handled. Any other event name
        // falls through the when and is ignored.
        when (event) {
            RecorderStatus.recorderStatus.eventName -> {
                // Parses the payload with the parser's Gson into a RecordingStatusEvent. The safe
                // call skips a null result.
                socket.gson.fromJson(data.contentReader(), RecordingStatusEvent::class.java)
                    ?.let { event -> onRequestRecording(event) }
            }
        }
    }

}
