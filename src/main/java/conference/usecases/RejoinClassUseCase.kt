/*
 * Rejoins the current meeting by snapshotting it with camera, mic and recording state, leaving,
 * calling onComplete, then joining the same room with that snapshot.
 */
package conference.usecases

import app.conference.daemons.ResetToIdle
import avatar.DeviceState
import participant.state.MyParticipantStateRepository
import session.connect.CurrentMeetingRepository
import session.repositories.SessionSettings

class RejoinClassUseCase(
    private val meetingConnector: JoinClassUseCase,
    private val stopMeetingUseCase: StopMeetingUseCase,
    private val participantStateRepository: MyParticipantStateRepository,
    private val configuration: SessionSettings,
    private val sessionHolder: CurrentMeetingRepository
) {
    suspend fun connect(onComplete: ResetToIdle) {
        // Everything is read before leave() so the rejoin reuses the values in effect beforehand;
        // a current meeting must exist, or the !! throws.
        val currentMeeting = sessionHolder.getCurrentMeeting()!!
        val isCameraOn = participantStateRepository.cameraState.value == DeviceState.ON
        val isMicOn = participantStateRepository.isMicOn()
        val isRecording = configuration.isRecordingFlow.value

        stopMeetingUseCase.leave()
        onComplete()

        // Proceed with connection using the information from the existing session
        try {
            val roomName = currentMeeting.roomName
            // The fourth argument is true when the room name contains "###", ignoring case.
            meetingConnector.join(
                roomName,
                isCameraOn,
                isMicOn,
                roomName.contains("###", true),
                currentMeeting.isPlayback,
                isRecording,
                currentMeeting.token
            )
        } catch (e: Throwable) {
            // Join failures are logged, not rethrown; failures from leave() are not caught here.
            logError(e)
        }
    }
}
