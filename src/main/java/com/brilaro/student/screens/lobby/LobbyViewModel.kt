/*
 * Holds the lobby's state as flows, exposed to the fragment as LiveData. The room name from the
 * saved state drives the class mode, the lobby title and the public-room polling. The permission
 * callbacks and the toggles feed the camera and microphone state into LobbyPermissionState. From
 * there it flows into currentUser and into the join. A join first fetches or receives a token,
 * then guards itself with the joining flag, joins, and posts either a navigation target or an
 * error. Leaving is a separate call to the leave use case.
 */
package com.brilaro.student.screens.lobby

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chromakey.ChromakeyConfigRepository
import app.classroom.MainThreadLiveData
import app.debugui.ZendaNexInitializer
import app.lobby.CurrentUserUi
import app.lobby.LobbyMode
import app.lobby.LobbyPermissionState
import app.log.Logger2
import app.playback2.UrlSettings
import app.meeting.event.MeetingEventType
import app.socket.TableMode
import auth.UserDataRepository
import avatar.UserAvatarInfo
import com.brilaro.student.viewmodel.MeetingNavigation
import conference.usecases.JoinClassTokenUseCase
import conference.usecases.JoinClassUseCase
import conference.usecases.LeaveClassUseCase
import conference.usecases.PublicPlaybackRoomsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import session.repositories.ClassInfoConfigRepository

/**
 * The lobby before a class: the user's tile with the camera and microphone choices, the audio-only
 * switch, the live class / playback room tabs with the class's public playback rooms, and the
 * join itself, which ends in a MeetingNavigation for NavigationHandler.
 */
class LobbyViewModel(
    savedState: SavedStateHandle,
    private val userData: UserDataRepository,
    private val chromakeyConfigRepository: ChromakeyConfigRepository,
    val publicPlaybackRoomsUseCase: PublicPlaybackRoomsUseCase,
    private val joinClassTokenUseCase: JoinClassTokenUseCase,
    val permissionState: LobbyPermissionState,
    private val joinClassUseCase: JoinClassUseCase,
    val leaveClassUseCase: LeaveClassUseCase,
    private val zendaNexInitializer: ZendaNexInitializer,
    private val classInfoConfigRepository: ClassInfoConfigRepository,
) : ViewModel() {

    /** The room the lobby was opened for: SessionState.Lobby hands it over as "room". */
    val roomName: String = savedState.get<String>("room").orEmpty()

    /**
     * Both are posted from coroutines, so observers receive the failure or the navigation target
     * on the main thread.
     */
    val errors = MainThreadLiveData<Throwable>()
    val meetingNavigation = MainThreadLiveData<MeetingNavigation>()

    /**
     * Holds the audio-only switch; setCameraPermissionGranted reads it, and toggleCamera clears
     * it.
     */
    val audioMode = MutableStateFlow(false)
    val audioOnly: LiveData<Boolean> = audioMode.asLiveData()

    /** Set by the tabs (LobbyTabSelectionListener); the join goes live or to the playback room. */
    val playbackMode = MutableStateFlow(LobbyMode.LIVE)

    /**
     * The compare-and-set in join uses this flag as its lock.
     */
    private val joining = MutableStateFlow(false)
    val isJoining: LiveData<Boolean> = joining.asLiveData()

    // A room named "<name>###playback###<id>" is a playback room, the rule ConnectClassUseCase
    // applies, and so is a room whose class info gives a playback owner (a playback room's link);
    // a guest in one cannot go to the live class.
    private val playbackOwner = flow {
        // Emits once. With no "url" in the saved state, or no owner email in the loaded class
        // info, the owner is an empty string.
        emit(savedState.get<UrlSettings>("url")?.let { classInfoConfigRepository.load(it, roomName) }?.owner?.email.orEmpty())
    }
    /**
     * combine waits until both flows have emitted, so classMode has no value until the class info
     * load has finished.
     */
    val classMode: LiveData<MeetingEventType> = userData.isGuest.observe().combine(playbackOwner) { isGuest, owner ->
        val parts = roomName.split("###")
        // && binds before ||, so either test is enough. "Math###playback###42" splits into 3 parts
        // with "playback" in the middle; "Math" is live unless an owner was found.
        val isPlaybackRoom = parts.size == 3 && parts[1] == "playback" || owner.isNotEmpty()
        when {
            // The guest test comes first because a playback room matches both this branch and the
            // next one.
            isPlaybackRoom && isGuest -> MeetingEventType.PlaybackGuest
            isPlaybackRoom -> MeetingEventType.PlaybackRecord
            else -> MeetingEventType.Live
        }
    }.asLiveData()

    /**
     * "Math###playback###42" gives "Math"; a name without "###" is shown whole.
     */
    val lobbyText: LiveData<String> = MutableStateFlow(roomName.substringBefore("###")).asLiveData()

    /**
     * A null config counts as disabled.
     */
    val chromaKeySettingEnabled: LiveData<Boolean> =
        chromakeyConfigRepository.config.observe().map { it?.enabled == true }.asLiveData()

    /**
     * Recomputes the tile whenever the name, avatar, camera, microphone or chroma-key setting
     * changes.
     */
    val currentUser: LiveData<CurrentUserUi> = combine(
        userData.name.observe(),
        userData.avatar.observe(),
        permissionState.cameraStateFlow,
        permissionState.micStateFlow,
        chromakeyConfigRepository.config.observe().map { it?.enabled == true },
    ) { name, avatar, video, audio, chromeAvailable ->
        val avatarInfo = if (avatar.isNullOrEmpty()) {
            // Splitting on single spaces leaves empty pieces for repeated spaces, and the filter
            // drops them. "Ana  Maria Lopez" gives "AM"; an empty name gives "".
            UserAvatarInfo.Initials(name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1) })
        } else {
            UserAvatarInfo.Url(avatar, name, null)
        }
        // The email is read once per emission and not observed, so a change to the email alone
        // does not re-emit the tile.
        CurrentUserUi(userData.email.get(), avatarInfo, audio, video, chromeAvailable)
    }.asLiveData()

    /** The public playback rooms of the class, polled while the lobby shows them. */
    val publicRooms: LiveData<RoomsState> = publicPlaybackRoomsUseCase.listen(roomName)
        .map { rooms -> if (rooms.isEmpty()) RoomsState.Empty else RoomsState.Loaded(roomName, rooms) }
        .catch { emit(RoomsState.Empty) }
        .asLiveData()

    /**
     * A null value means no grant has been reported yet, so the first call always applies.
     */
    private var cameraPermission: Boolean? = null
    private var microphonePermission: Boolean? = null

    /**
     * Called on resume and after a permission request; only a change of the grant moves the
     * camera, so a camera the user turned off stays off across resumes. Audio-only keeps it off.
     */
    fun setCameraPermissionGranted(granted: Boolean) {
        if (cameraPermission == granted) return
        cameraPermission = granted
        // For example, a grant that arrives while audio-only is on still leaves the camera off.
        permissionState.setCameraEnabled(granted && !audioMode.value)
    }

    fun setMicrophonePermissionGranted(granted: Boolean) {
        if (microphonePermission == granted) return
        microphonePermission = granted
        // The microphone turns on only if both the reported grant and the helper's own permission
        // check are true.
        permissionState.micState.value = granted && permissionState.permission.hasMicrophonePermission()
    }

    fun updateCameraPermissionState(state: app.permissions.PermissionHelper.PermissionState) =
        setCameraPermissionGranted(state == app.permissions.PermissionHelper.PermissionState.Granted)

    fun updateMicPermissionState(state: app.permissions.PermissionHelper.PermissionState) =
        setMicrophonePermissionGranted(state == app.permissions.PermissionHelper.PermissionState.Granted)

    fun toggleCamera() {
        // Flips the current value; the check below reads the new value.
        permissionState.setCameraEnabled(!permissionState.cameraStateFlow.value)
        // Turning the camera on leaves audio-only mode.
        if (permissionState.cameraStateFlow.value) {
            audioMode.value = false
        }
    }

    fun toggleMicrophone() {
        // Turning the microphone off always works; turning it on also needs the permission.
        permissionState.micState.value =
            !permissionState.micState.value && permissionState.permission.hasMicrophonePermission()
    }

    /** The playback tab's switch: on selects the playback room, off the live class. */
    fun togglePlayback(enabled: Boolean) {
        // A public-room join sets PLAYBACK itself, whatever the tab state is.
        playbackMode.value = if (enabled) LobbyMode.PLAYBACK else LobbyMode.LIVE
    }

    /** Joins the lobby's room, live or in its playback room as the tabs say. */
    fun joinClass() {
        viewModelScope.launch {
            val token = try {
                // A failure here posts the error before the joining flag is set, so no join
                // starts.
                joinClassTokenUseCase.fetch(null)
            } catch (t: Throwable) {
                Logger2.e(t)
                errors.postValue(t)
                return@launch
            }
            // The lobby's own room, with the live or playback choice left to playbackMode.
            join(roomName, token)
        }
    }

    /** Joins a public playback room chosen from the list, with its invitation token. */
    fun joinRoom(room: String, token: String) {
        // Set before the launch, so join is sure to read PLAYBACK.
        playbackMode.value = LobbyMode.PLAYBACK
        viewModelScope.launch {
            join(room, token)
        }
    }

    private suspend fun join(room: String, token: String) {
        // One join at a time: the button stays pressed until this one ends.
        if (!joining.compareAndSet(false, true)) return
        try {
            // Read once, after the flag is set, so a tab change during the join does not affect
            // it.
            val isPlayback = playbackMode.value == LobbyMode.PLAYBACK
            // The class's media needs the SFU client's native library loaded first.
            val mediaReady = zendaNexInitializer.initialize()
            Logger2.d("Lobby") { "media client ready: $mediaReady" }
            // The camera and microphone states are taken at this moment, and an empty token is
            // passed as null.
            val result = joinClassUseCase.join(
                room,
                permissionState.cameraStateFlow.value,
                permissionState.micState.value,
                false,
                isPlayback, // playback: a playback room's meeting is marked so (its host's daemons and invite links follow it)
                userData.isGuest.get(),
                token.ifEmpty { null },
            )
            // Playback always ends in EndNavigation, whatever the table mode; otherwise WithTable
            // gives BackNavigation and every other mode gives LeaveNavigation.
            meetingNavigation.postValue(
                when {
                    isPlayback -> MeetingNavigation.EndNavigation
                    result.joining == TableMode.WithTable -> MeetingNavigation.BackNavigation
                    else -> MeetingNavigation.LeaveNavigation
                }
            )
        } catch (t: Throwable) {
            Logger2.e(t)
            errors.postValue(t)
        } finally {
            // Runs after success, failure or cancellation, so a later join can start again.
            joining.value = false
        }
    }

    fun onBackClicked() {
        // Fire-and-forget from the view model's scope; leaveClass stays suspendable for callers
        // that have a scope of their own.
        viewModelScope.launch {
            leaveClass()
        }
    }

    suspend fun leaveClass() {
        leaveClassUseCase.leave()
    }
}
