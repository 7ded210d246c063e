/*
 * Turns staff commands and session media settings into local device changes or into pending
 * requests for the participant. Three listeners are published on the event bus for mute, camera
 * and command events. Mute and camera-off requests act directly, while unmute, camera-on and
 * raise-hand requests are queued in the request store under a ClassroomState type. Collectors on
 * the participant's own mic, camera and hand state then remove each queued type once it is met.
 * Two more jobs track staff mic blocks and media setting changes, and device actions are skipped
 * while the session is not connected.
 */
package galvatra.daemons

import app.classroom.control.ClassroomState
import app.classroom.control.HandAction
import app.classroom.control.RequestMuteUnMuteEvent
import app.classroom.control.SendCommandToStudent
import app.classroom.control.StudentCameraToggle
import app.classroom.control.StudentMuteToggle
import app.daemon.DaemonTask
import app.participant.ParticipantStateParser
import platform.PlatformInfo
import app.dalbeto.HandState
import app.requests.ParticipantRequestStore
import app.participants2.UpdateCameraStateUseCase
import app.participants2.UpdateMicrophoneStateUseCase
import app.socket2.eventListener
import app.socket2.toListener
import avatar.DeviceState
import com.shazzle.codegen.daggermodules.AssistedDaemon
import commands.RaiseHandCommandParser
import commands.ResponseParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import participant.state.MyParticipantStateRepository
import podium.repository.WelviMexRepository
import session.repositories.SessionConnectionState
import session.repositories.SessionDataRepository
import usecase.ClassEventsUseCase
import java.util.LinkedList

@AssistedDaemon(clz = DaemonTask::class)
class InstructorRequestDaemon(
    private val eventBus: ClassEventsUseCase,
    private val microphoneStateUseCase: UpdateMicrophoneStateUseCase,
    private val cameraStateUseCase: UpdateCameraStateUseCase,
    private val instructorRequestRepository: ParticipantRequestStore,
    private val sessionDataRepository: SessionDataRepository,
    private val currentMeetingRepository: SessionConnectionState,
    private val myParticipantStateRepository: MyParticipantStateRepository,
    private val localParticipant: PlatformInfo,
    private val micRequestFlow: ParticipantStateParser,
    private val cameraRequestFlow: ResponseParser,
    private val raiseHandRequestFlow: RaiseHandCommandParser,
    private val welviMexRepository: WelviMexRepository,
) : DaemonTask {

    /**
     * Holds only the blocked-id and media-settings jobs; the other three collectors launched in
     * execute are not added here.
     */
    val jobs = LinkedList<Job>()

    override suspend fun execute(scope: CoroutineScope) {

        eventBus.publishEvents(
            listOf(
                StudentMuteToggle.STUDENT_MUTE_UNMUTE.toListener(scope.eventListener(micRequestFlow) {
                    (it as? RequestMuteUnMuteEvent)?.let { applyMicRequest(it.mute) }
                }),
                StudentCameraToggle.STUDENT_ENABLE_DISABLE_CAMERA.toListener(scope.eventListener(
                    cameraRequestFlow
                ) {
                    // A camera event reaches applyCameraRequest with its disable flag; a null
                    // event is ignored.
                    it?.let { applyCameraRequest(it.disable) }
                }),
                SendCommandToStudent.SEND_COMMAND_TO_STUDENT.toListener(scope.eventListener(
                    raiseHandRequestFlow
                ) {
                    it?.let {
                        // Only RaiseHand queues a Paused request; any other hand action is
                        // dropped.
                        if (it == HandAction.RaiseHand)
                            instructorRequestRepository.addRequest(ClassroomState.Paused)
                    }
                })
            ), false
        )

        scope.launch {
            myParticipantStateRepository.micStateView
                .combine(myParticipantStateRepository.busyFlagView,
                    ::MicData
                ).collectLatest {
                    // An unmute request counts as settled once the mic is on or the busy flag is
                    // set, so Active requests are cleared in either case.
                    if (it.state == DeviceState.ON || it.blocked)
                        instructorRequestRepository.removeRequestsOfType(ClassroomState.Active)
                }
        }

        scope.launch {
            welviMexRepository.handStateView.collectLatest {
                // A raised hand settles the Paused requests queued by the raise-hand command.
                if (it == HandState.Raised)
                    instructorRequestRepository.removeRequestsOfType(ClassroomState.Paused)

            }
        }

        scope.launch {
            myParticipantStateRepository.cameraStateView.collectLatest {
                // Turning the camera on settles the Idle requests queued by applyCameraRequest.
                if (it == DeviceState.ON)
                    instructorRequestRepository.removeRequestsOfType(ClassroomState.Idle)
            }
        }


        // Marks the local participant as staff-blocked whenever its id is among the students whose
        // mic the staff blocked.
        jobs += scope.launch {
            sessionDataRepository.blockedMicIds
                .collectLatest { blockedIds ->
                    microphoneStateUseCase.staffBlock(blockedIds.contains(localParticipant.id()))
                }
        }

        // A value of 0 means nothing has been received yet, so the first update only records state
        var lastMicOff = 0
        var lastMicBlocked = 0
        var lastCameraOff = 0
        var lastMicUnBlocked = 0

        jobs += scope.launch {
            sessionDataRepository.mediaSettings.collectLatest { settings ->

                val currentMicBlocked = settings.micBlocked != -1

                // Unblocking is checked first, so when both micUnBlocked and micBlocked differ
                // from -1, only the unblock is applied.
                if (settings.micUnBlocked != -1 &&
                    (lastMicUnBlocked != 0)
                ) {
                    if (currentMeetingRepository.isConnected())
                        microphoneStateUseCase.mediaSettingsBlock(false)
                } else if (currentMicBlocked && lastMicBlocked != 0) {
                    if (currentMeetingRepository.isConnected())
                        microphoneStateUseCase.mediaSettingsBlock(true)
                }

                // Acts only on a change from a known earlier value: cameraOff going from 2 to 5
                // calls applyCameraRequest(true), while going from 5 to -1 passes false and may
                // queue an Idle request.
                if (settings.cameraOff != lastCameraOff && lastCameraOff != 0) {
                    applyCameraRequest(settings.cameraOff > 0)
                }

                if (settings.micOff != lastMicOff && lastMicOff != 0) {
                    applyMicRequest(settings.micOff > 0)
                }

                // Stored after the checks so that the next emission is compared against this one.
                lastCameraOff = settings.cameraOff
                lastMicOff = settings.micOff
                lastMicBlocked = settings.micBlocked
                lastMicUnBlocked = settings.micUnBlocked
            }
        }

    }

    override fun isEnabled(): Boolean =
        true


    /**
     * Disabling switches the camera off at once, while enabling only queues an Idle request, and
     * only when the camera is not already on; nothing happens while disconnected.
     */
    private suspend fun applyCameraRequest(disable: Boolean) {
        if (!currentMeetingRepository.isConnected())
            return
        if (disable) {
            cameraStateUseCase.updateCameraState(false)
        } else {
            if (myParticipantStateRepository.cameraState.value != DeviceState.ON)
                instructorRequestRepository.addRequest(ClassroomState.Idle)
        }
    }

    /**
     * Muting turns the mic off right away, but unmuting only queues an Active request when the mic
     * is currently off, leaving the participant to switch it on.
     */
    private suspend fun applyMicRequest(mute: Boolean) {
        if (!currentMeetingRepository.isConnected())
            return
        if (mute) {
            microphoneStateUseCase.updateMicrophoneStateManual(false)
        } else {
            if (!myParticipantStateRepository.isMicOn())
                instructorRequestRepository.addRequest(ClassroomState.Active)
        }
    }


}
