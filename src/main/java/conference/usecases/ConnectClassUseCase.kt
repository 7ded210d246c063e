/*
 * Connects the user to a class room as a student and reports whether they start at a table. start
 * wraps startClass and turns failures into the exceptions callers expect. It logs each failure and
 * logs out on UnauthorizedException. Socket and coroutine timeouts become
 * ConnectionTimeoutException, and the staff-only API code becomes StaffOnlyRoomException.
 * startClass moves the shared connection state from Disconnected to Connecting to Connected. It
 * requests room settings, fills the table, host, screen, session and seating repositories from
 * that response, then connects, initialises audio and picks the starting table.
 */
package conference.usecases

import android.net.Uri
import app.audio.AudioSessionInitUseCase
import app.log.Logger2
import app.media2.SessionApi
import app.meeting.event.CurrentMeetingData
import app.meeting.event.MeetingParams
import app.network.api.ChromakeyApi
import app.playback.repository.PlaybackHostRepository
import app.playback2.Connection
import app.repository.ClassConnectionRepository
import app.seating2.CurrentTable
import app.socket.TableMode
import api.rsp.SeatingStrategy
import auth.UnauthorizedException
import com.brilaro.utils.exceptions.ApiRequestException
import com.brilaro.utils.exceptions.ConnectionTimeoutException
import com.brilaro.utils.exceptions.StaffOnlyRoomException
import engagement.EngagementSender
import engagement2.Engagement
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import participant.state.MyParticipantStateRepository
import screens.ScreenStateResetter
import app.presentation.SessionDataPresentationScreen as ScreenType
import session.repositories.SessionConnectionState
import session.repositories.SessionDataRepository
import session.repositories.SessionSettings
import tables.repository.FlagHolder
import tables.repository.SelectedTableRepository
import tables.repository.TableCache

class ConnectClassUseCase(
    private val playbackHostRepository: PlaybackHostRepository,
    private val appRepository: ChromakeyApi,
    private val configuration: SessionSettings,
    private val tablesRepository: TableCache,
    private val currentMeetingRepository: SessionConnectionState,
    private val logoutUseCase: LogoutUseCase,
    private val classConnectionRepository: ClassConnectionRepository,
    private val selectedTableRepository: SelectedTableRepository,
    private val sessionDataRepository: SessionDataRepository,
    private val engagementSender: EngagementSender,
    private val audioSessionInitUseCase: AudioSessionInitUseCase,
    private val seatingLockRepository: FlagHolder,
    private val myParticipantStateRepository: MyParticipantStateRepository,
    private val zendaNexTokensRepository: SessionApi,
    private val selectedScreenRepository: ScreenStateResetter,
) {
    /**
     * joining tells whether the user was placed at a table; data carries the meeting ids and flags
     * for the caller.
     */
    data class StartData(
        val joining: TableMode,
        val data: CurrentMeetingData,
    )

    suspend fun start(
        linkRoomName: String,
        rejoinSession: Boolean,
        isPreviewMode: Boolean,
        isGuest: Boolean,
        passcode: String?,
    ): StartData {
        /**
         * Read before startClass runs, so the catch block can tell whether another connection was
         * already active when this call began.
         */
        val alreadyInProgress = currentMeetingRepository.connectionState.value != Connection.Disconnected
        return try {
            startClass(linkRoomName, rejoinSession, isPreviewMode, isGuest, passcode)
        } catch (t: Throwable) {
            Logger2.e { "startClass\n" + Logger2.stackTraceString(t) }
            val toThrow = when {
                t is UnauthorizedException -> {
                    // Logout finishes before the original UnauthorizedException is rethrown to the
                    // caller.
                    logoutUseCase.logout(true)
                    t
                }
                // Only an IOException whose direct cause is a SocketTimeoutException is mapped
                // here; other IOExceptions pass through unchanged.
                t is IOException && t.cause is SocketTimeoutException -> ConnectionTimeoutException()
                t is TimeoutCancellationException -> ConnectionTimeoutException()
                t is ApiRequestException -> {
                    when (t.request.code) {
                        "RESTRICTED_TO_STAFF_ONLY" -> StaffOnlyRoomException()
                        else -> t
                    }
                }
                else -> t
            }
            // If the state was not Disconnected on entry, the guard in startClass throws
            // IllegalStateException, and that case leaves the other connection's state as it is.
            // Every other failure resets the state to Disconnected, including an
            // IllegalStateException raised after a Disconnected start.
            if (!(alreadyInProgress && toThrow is IllegalStateException)) {
                currentMeetingRepository.setConnectionState(Connection.Disconnected)
            }
            throw toThrow
        }
    }

    private suspend fun startClass(
        roomId: String,
        isReconnect: Boolean,
        previewCall: Boolean,
        isGuest: Boolean,
        passcode: String?,
    ): StartData {
        if (currentMeetingRepository.connectionState.value != Connection.Disconnected) {
            throw IllegalStateException("class room is not disconnected")
        }
        // Set before any network call, so a second start made after this point fails the guard
        // above.
        currentMeetingRepository.setConnectionState(Connection.Connecting)

        // Preview and reconnect ids are used as given; others are percent-decoded, e.g.
        // "my%20room" becomes "my room". A name that still holds '%' after decoding counts as a
        // playback room.
        val updatedRoomName = if (previewCall || isReconnect) roomId else Uri.decode(roomId)
        // A playback room either contains '%' or has the form "<name>###playback###<id of at least 6 chars>"
        val isPlaybackRoom = (updatedRoomName.contains("%")) || with(updatedRoomName.split("###").takeIf { it.size == 3 }) {
            // Example: "math###playback###abc123" gives three parts with a six-character id, so it
            // is a playback room; "math###playback###abc" is not.
            this != null && this[1] == "playback" && this[2].length >= 6
        }
        // Streams are requested only when reconnecting to a non-playback room, and damp follows
        // isReconnect.
        val rsp = appRepository.updateSettings(
            room = updatedRoomName,
            role = "student",
            -1,
            passcode = passcode.orEmpty(),
            withStreams = isReconnect && !isPlaybackRoom,
            damp = isReconnect,
        )
        val params = with(rsp) {
            MeetingParams(
                classId = classId,
                roomId = this.roomId,
                roomName = roomName,
                userStreamId = user.streamId,
                userJwt = user.authToken,
                vtgStrategy = vtgInfo.seatingStrategy,
                areSettingsLocked = isRoomLocked,
                isVtgLocked = vtgInfo.isVtgLocked == true,
                clusterId = emsClusterId,
            )
        }

        // A missing peerId is stored as an empty string.
        zendaNexTokensRepository.setPeerId(rsp.user.peerId.orEmpty())

        configuration.store.update(isGuest)
        tablesRepository.replaceTables(rsp.vtgInfo.tables)

        // Only the instructor- and student-controlled strategies supply a table config. Any other
        // strategy yields null, which later means no table and a null listener for connect.
        val cfg = when (rsp.vtgInfo.seatingStrategy) {
            is SeatingStrategy.InstructorControlled -> rsp.vtgInfo.vtgI
            is SeatingStrategy.StudentControlled -> rsp.vtgInfo.vtgS
            else -> null
        }

        // Without a host the stored one is cleared; a host with missing details leaves it untouched
        val host = rsp.playbackRoomInfo?.host
        if (host == null) {
            playbackHostRepository.update("", "")
        } else {
            val email = host.email
            val name = host.name
            if (email != null && name != null) {
                playbackHostRepository.update(email, name)
            }
        }

        selectedScreenRepository.setScreenState(ScreenType.fromName(rsp.directClassToScreen))
        sessionDataRepository.resetToDefaults()
        // isVtgLocked is true only when the response field is exactly true; null counts as
        // unlocked.
        seatingLockRepository.updateFlag(params.isVtgLocked)
        myParticipantStateRepository.init()

        val connectResponse = classConnectionRepository.connect(
            meetingParams = params,
            listener = cfg,
        )
        sessionDataRepository.updateInitial(connectResponse)

        Logger2.d { "waiting for seating arrangement" }
        // Connected is set only after connect succeeds. A failure in audio init after this still
        // reaches start's catch and resets the state to Disconnected.
        currentMeetingRepository.setConnectionState(Connection.Connected)

        audioSessionInitUseCase.init()

        // Id 0 means no table. A config with id 12 selects table 12, sends JoinTableRest(12) and
        // returns WithTable. A null config selects table 0 and returns WithoutTable without
        // sending anything.
        val validCfg = cfg?.id ?: 0
        selectedTableRepository.selectedTable.value = CurrentTable(validCfg, false)
        val joining = if (validCfg == 0) {
            TableMode.WithoutTable
        } else {
            engagementSender.dispatch(Engagement.Rest.JoinTableRest(validCfg))
            TableMode.WithTable
        }

        // The caller's passcode is returned as given, possibly null, while the settings request
        // used an empty string in place of null.
        return StartData(
            joining = joining,
            data = CurrentMeetingData(
                classId = params.classId,
                passcode = passcode,
                roomPath = params.roomName,
                roomId = params.roomId,
                vtgStrategy = params.vtgStrategy,
                isReconnect = isReconnect,
                userStreamId = params.userStreamId,
            ),
        )
    }
}
