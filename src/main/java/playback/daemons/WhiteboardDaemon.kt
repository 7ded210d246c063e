/*
 * Mirrors the whiteboard part of playback metadata onto a whiteboard socket as start and stop
 * messages, but only while the current user is the active playback user. Inside execute, two
 * launched coroutines share stateFlow. The second writes each new whiteboard value into it. The
 * first scans those values into WhiteboardAction transitions and emits one socket message for each
 * Start or Stop.
 */
package playback.daemons

import app.playback.CurrentMetadataUseCase
import app.playback.WhiteboardModeJson
import app.playback.WhiteboardOffJsonBuilder
import app.playback.WhiteboardSocketUseCase
import app.daemon.DaemonTask
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import playback.WhiteboardMetadata
import playback.state.CurrentPlaybackProvider
import session.connect.CurrentMeetingRepository
import java.util.UUID

@AssistedDaemon(DaemonTask::class)
class WhiteboardDaemon(
    private val repository: CurrentMetadataUseCase,
    private val playbackState: CurrentPlaybackProvider,
    private val whiteboardStore: WhiteboardSocketUseCase,
    private val sessionId: CurrentMeetingRepository
) : DaemonTask {
    /**
     * Holds the latest whiteboard seen by the listener and starts at null, so the scan begins with
     * no action.
     */
    private val stateFlow = MutableStateFlow<WhiteboardMetadata?>(null)

    override fun isEnabled(): Boolean = true

    /**
     * Launches both collectors and returns without waiting for them; stateFlow hands its current
     * value to the scan collector whenever that collector subscribes.
     */
    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // Turns whiteboard metadata changes into start/stop transitions.
            stateFlow.scan(WhiteboardAction.None as WhiteboardAction) { action, item ->
                when {
                    // Example: values null, A, null, B produce None (the seed), None, Start(A),
                    // Stop, Start(B).
                    action is WhiteboardAction.None && item != null -> WhiteboardAction.Start(
                        item
                    )

                    // After a Stop, a new non-null whiteboard starts again.
                    action is WhiteboardAction.Stop && item != null -> WhiteboardAction.Start(
                        item
                    )

                    // Only a Start can become Stop. A different non-null item while in Start
                    // becomes a new Start with the new data.
                    action is WhiteboardAction.Start && item == null -> WhiteboardAction.Stop
                    action is WhiteboardAction.Start && item != null -> WhiteboardAction.Start(
                        item
                    )
                    else -> action
                }
            }.collectLatest {
                // collectLatest cancels an unfinished emit if a newer action arrives first.
                when (it) {
                    is WhiteboardAction.Stop -> {
                        // Stop sends the off payload to the meeting id taken from
                        // whiteboardStore's own repository.
                        whiteboardStore.socketConnector.emit(
                            whiteboardStore.meetingRepository.getMeetingId(),
                            json.JsonUtils.toJson(
                                WhiteboardOffJsonBuilder(
                                    whiteboardStore
                                )
                            )
                        )
                    }

                    is WhiteboardAction.Start -> {
                        // Builds a fresh id for each Start, in the form
                        // millis-meetingId-SavedWhiteboard-uuid, for example
                        // "123-m1-SavedWhiteboard-<uuid>".
                        val id = listOf(
                            System.currentTimeMillis().toString(),
                            sessionId.getMeetingId(),
                            "SavedWhiteboard",
                            UUID.randomUUID().toString()
                        ).joinToString("-")

                        // Sends the set id from the new metadata with the generated id.
                        whiteboardStore.socketConnector.emit(
                            whiteboardStore.meetingRepository.getMeetingId(),
                            json.JsonUtils.toJson(
                                WhiteboardModeJson(
                                    whiteboardStore,
                                    whiteboardId = id,
                                    setId = it.data.whiteboardSetId
                                )
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
        scope.launch {
            repository.listen().collectLatest {
                // Reads the playback state at each emission, so the active-user check uses current
                // values.
                val playback = playbackState.current
                // Only the active user mirrors the playback whiteboard.
                if (playback.activeUserId.value != playback.userIdProvider.getUserId()) {
                    // Skipping leaves stateFlow unchanged, so a user who is not active triggers no
                    // start or stop.
                    return@collectLatest
                }

                // Null metadata and a null whiteboard both store null, which turns an active Start
                // into Stop.
                stateFlow.value = it?.whiteboard
            }
        }
    }

    /**
     * None occurs only before any whiteboard has been seen; after the first Start, the state only
     * moves between Start and Stop.
     */
    sealed interface WhiteboardAction {
        data object None : WhiteboardAction
        data object Stop : WhiteboardAction
        data class Start(val data: WhiteboardMetadata) : WhiteboardAction
    }
}
