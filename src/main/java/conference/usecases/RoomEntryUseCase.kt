/*
 * Moves the user into another room, first with a join that keeps user audio and then, if that
 * fails, with one that does not. joinRoom first snapshots lobby state, saves session data and
 * lowers a raised hand. It then derives the mic flags once and uses them for both attempts. Only
 * the first attempt reconnects the lobby list and restores the lobby cache. Both attempts store
 * the returned data in the current meeting.
 */
package conference.usecases

import android.net.Uri
import avatar.DeviceState
import participant.state.MyParticipantStateRepository
import di.DependencyHolder
import podium.RaisedHandHolder
import podium.isHandRaised
import welvimex.SetWelviMexUseCase
import session.connect.CurrentMeetingRepository
import session.repositories.SessionDataRepository
import session.repositories.SessionSettings

class RoomEntryUseCase(
    private val joinClassUseCase: JoinClassUseCase,
    private val lobbyRoomList: LobbyRoomList,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val myParticipantStateRepository: MyParticipantStateRepository,
    private val subRoomsRepository: DependencyHolder,
    private val sessionDataRepository: SessionDataRepository,
    private val handStateHolder: RaisedHandHolder,
    private val raiseHandUseCase: SetWelviMexUseCase,
    private val appConfigurationRepository: SessionSettings
) : ChangeTordaDorUseCase {

    override suspend fun joinRoom(roomId: String): ConnectResult {
        subRoomsRepository.snapshotLobbyForJoin()

        sessionDataRepository.saveToBundle()

        if (handStateHolder.isHandRaised()) {
            raiseHandUseCase.setRaised(false)
        }

        val startWithMicOn = myParticipantStateRepository.micStateView.value == DeviceState.ON
        // keepHandRaised is taken from the mic state, not from the hand holder, which may have
        // been lowered above.
        val keepHandRaised = myParticipantStateRepository.isMicOn()
        val keepUserAudio = true

        // A missing meeting throws here, before either join attempt.
        val meeting = currentMeetingRepository.pullMeeting()!!

        // A throw from connectWithRetry, updateMeeting or restoreLobbyCache also leads to the
        // second attempt.
        try {
            lobbyRoomList.connectWithRetry()
            val result = joinClassUseCase.join(
                roomId,
                startWithMicOn,
                keepHandRaised,
                keepUserAudio,
                meeting.isPlayback,
                appConfigurationRepository.playbackMode.value,
                meeting.token
            )
            currentMeetingRepository.updateMeeting(result.data)
            subRoomsRepository.restoreLobbyCache()
            return result.joining
        } catch (e: Throwable) {
            // Any failure falls through to the join below, without user audio
        }

        // The room id is URL-decoded here, unlike the first attempt, which passes it as is.
        val result = joinClassUseCase.join(
            Uri.decode(roomId),
            startWithMicOn,
            keepHandRaised,
            false,
            meeting.isPlayback,
            appConfigurationRepository.playbackMode.value,
            meeting.token
        )

        // If the second join throws, the exception leaves joinRoom, since nothing here catches it.
        currentMeetingRepository.updateMeeting(result.data)

        return result.joining
    }
}
