/*
 * Turns room and clip state into microphone-state updates by running two long-lived collectors in
 * the caller's scope. One reports whether the room state is anything other than RoomState.None.
 * The other pairs the user ids in the room with the current video clip and derives
 * VideoClipOptions from them.
 */
package app.participants.daemons

import app.daemon.DaemonTask
import app.participants2.UpdateMicrophoneStateUseCase
import app.predicates.UsersInRoomRepository
import app.room.UserInRoom
import app.roomstate.RoomState
import app.roomstate.RoomStateHolder
import app.videoclip.VideoClip
import app.videoclip.VideoClipOptions
import clip.repository.VideoClipRepository
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AssistedDaemon(clz = DaemonTask::class)
class MicStateDaemon(
    private val videoClipService: VideoClipRepository,
    private val updateMicrophoneStateUseCase: UpdateMicrophoneStateUseCase,
    private val usersInRoomRepository: UsersInRoomRepository,
    private val instructorUseCase: RoomStateHolder,
) : DaemonTask {

    /**
     * One combine step: the room's user ids and the current clip, which is null when there is no
     * clip.
     */
    private data class VideoData(val participants: List<String>, val clip: VideoClip?)

    /**
     * Cold flow that re-emits each user list from usersFlow as only its userId strings, in the
     * same order. Each collect starts a new subscription to usersFlow.
     */
    private class ClipParticipantsFlow(
        private val usersFlow: StateFlow<List<UserInRoom>>,
    ) : Flow<List<String>> {

        private class ClipParticipantsCollector(private val collector: FlowCollector<List<String>>) :
            FlowCollector<List<UserInRoom>> {

            override suspend fun emit(value: List<UserInRoom>) {
                collector.emit(value.map { it.userId })
            }
        }

        override suspend fun collect(collector: FlowCollector<List<String>>) {
            usersFlow.collect(ClipParticipantsCollector(collector))
        }
    }


    override fun isEnabled() = true

    /**
     * Launches both collectors and returns at once without waiting for them. They run until the
     * scope is cancelled or their flows end.
     */
    override suspend fun execute(scope: CoroutineScope) {

        scope.launch {

            instructorUseCase.state.collect {
                updateMicrophoneStateUseCase.instructorWaiting(it !is RoomState.None)
            }
        }
        scope.launch {
            // combine emits nothing until both sources have produced a value, then emits again
            // whenever either one changes.
            ClipParticipantsFlow(usersInRoomRepository.usersFlow)
                .combine(videoClipService.clipFlow) { participants, clip ->
                    VideoData(participants, clip)
                }
                .collect {
                    if (it.clip == null) {
                        updateMicrophoneStateUseCase.videoClipUpdated(VideoClipOptions(false, false))
                    } else {
                        // For example, owner "u2", participants ["u1","u2"] and isAudible false
                        // give active = true and muted = true; if the owner is not in the list,
                        // active is false.
                        updateMicrophoneStateUseCase.videoClipUpdated(
                            VideoClipOptions(
                                active = it.participants.contains(it.clip.owner),
                                muted = !it.clip.isAudible
                            )
                        )
                    }
                }
        }
    }
}
