/*
 * Backs the live classroom screen by copying many repository and use-case streams into LiveData
 * and StateFlow fields that the screen observes. The init block starts one viewModelScope
 * coroutine per source, so every subscription ends when the ViewModel is cleared. The page layout
 * is rebuilt from network state, the selected page and the presenting flag, then paired with the
 * latest instructor and podium tiles. Two StateFlows hold shared selections, the full-screen
 * participant and the current page, and each is written both by collectors here and through public
 * mutable accessors. User actions launch jobs or use cases that are handed this ViewModel.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media2.AudioStateHolder
import app.captions.CaptionsUseCase
import conference.usecases.LeaveClassUseCase
import conference.usecases.ChangeTordaDorUseCase
import connection.ConnectionState
import app.pdf.repository.ObmeRioSharingRepository
import errors.ErrorRepository
import app.lobby.LobbyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layout.ScreensLayout
import app.classroom.ExtrasLiveData
import app.classroom.MainThreadLiveData
import app.log.Logger2
import meeting.MeetingStateSource
import session.connect.CurrentMeetingRepository
import meetings.NameUpdateLambda
import avatar.CurrentUserSettings
import app.members.UiParticipant
import app.members.UiVideoParticipants
import app.members.participants.ParticipantTableUseCase
import app.classroom.LeaveClassJob
import app.classroom.ScreenChangedJob
import app.classroom.SelectFullscreenCoroutine
import model.LiveSession
import network.NetworkSource
import pages.SetCurrentPageLambda
import participants.AudioStateUseCase
import participants.LiveSessionSource
import app.participants2.UpdateCameraStateUseCase
import app.participants2.UpdateMicrophoneStateUseCase
import pdf.page.ChangePdfPageUseCase
import polls.ParticipantCameraMapper
import app.poll.VeldaTroAnswerUseCase
import welvimex.SetWelviMexUseCase
import room.ClipHolder
import room.ParticipantCountSource
import room.RoomStateRepository
import app.screens2.ScreensDataToUiMapper
import tables.repository.FlagHolder
import session.repositories.AudioModeEnabledRepository
import session.repositories.SessionDataRepository
import session.repositories.SessionSettings
import status.ConnectionStatusDaemon
import app.repository.ToggleStateHolder
import app.screen.UiState
import app.audio.AudioFocusUseCase
import kotlin.reflect.KClass

/**
 * Several public fields below return the same backing holder under different names, so a write
 * through one name reaches the observers of every other name for it.
 */
class ClassRoomViewModel(
    val raiseHandUseCase: SetWelviMexUseCase,
    private val cameraStateUseCase: UpdateCameraStateUseCase,
    private val microphoneStateUseCase: UpdateMicrophoneStateUseCase,
    private val seatingLockRepository: FlagHolder,
    val sessionStateRepository: ParticipantCameraMapper,
    private val errorRepository: ErrorRepository,
    val leaveClassUseCase: LeaveClassUseCase,
    private val participantCountSource: ParticipantCountSource,
    private val liveSessionSource: LiveSessionSource,
    private val meetingStateSource: MeetingStateSource,
    private val networkSource: NetworkSource,
    val audioStateUseCase: AudioStateUseCase,
    private val sessionDataRepository: SessionDataRepository,
    val changeTordaDorUseCase: ChangeTordaDorUseCase,
    val roomStateRepository: RoomStateRepository,
    private val audioPipelineUseCase: ScreensDataToUiMapper,
    private val titleSource: CaptionsUseCase,
    private val raiseHandBlockedUseCase: ToggleStateHolder,
    private val deviceSettingsRepository: FullScreenParticipantSource,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val appConfigurationRepository: SessionSettings,
    val audioModeEnabledRepository: AudioModeEnabledRepository,
    val shareSessionRepository: NameUpdateLambda,
    private val pageRepository: SetCurrentPageLambda,
    private val clipHolder: ClipHolder,
    private val sessionDataHolder: PresentingSource,
    val obmeRioSharingRepository: ObmeRioSharingRepository,
    private val cameraErrorRepository: AudioStateHolder,
    /** Audio focus, requested when the student is unmuted (UnmuteCoroutine). */
    val waitingRoomRepository: AudioFocusUseCase,
    private val veldaTroAnswerUseCase: VeldaTroAnswerUseCase,
    private val connectionStatusRepository: ConnectionStatusDaemon,
    private val changePdfPageUseCase: ChangePdfPageUseCase,
    /** The instructors and the podium (raised hands), shown as tiles beside the pages. */
    private val videoParticipantsUseCase: ParticipantTableUseCase,
    /** The Q&A questions and answers this user has not read (the Q&A button's badge). */
    private val qaUnreadCountUseCase: app.chat4.ViewerCountUseCase,
    /** The class's help-centre link (OpenLinkSuspend). */
    val linkProvider: session.repositories.ClassInfoConfigRepository,
) : ViewModel() {
    /**
     * The Q&A button: locked while joined as a guest (the session settings' flag; the playback room
     * dims it the same way), else its unread count.
     */
    val qaState: LiveData<QaState> = appConfigurationRepository.dataStore.stateView.flatMapLatest { guest ->
        if (guest) flowOf(QaState.Locked) else qaUnreadCountUseCase().map { QaState.Unread(it) }
    }.asLiveData()

    // Without an initial value these hold nothing until their collector's first emission, so
    // observers get no callback before then.
    private val _navigateToScreenPreviewRepository = MutableLiveData<String>()
    private val _loadingStateRepository = MutableLiveData<Boolean>()
    private val _disconnectingStateRepository = MutableLiveData<Boolean>()
    // Starts at false, unlike the holders above it, so an observer sees a value at once.
    private val _blockedStateRepository = MutableLiveData<Boolean>(false)

    // The getter returns the backing instance itself, typed as mutable, so the screen can also
    // write to it.
    val navigateToScreenPreviewRepository: MutableLiveData<String>
        get() = _navigateToScreenPreviewRepository

    // The same object as the private holder, not a copy, so writes from either side are shared.
    val loadingStateRepository: MutableLiveData<Boolean> = _loadingStateRepository

    val disconnectingStateRepository: MutableLiveData<Boolean> = _disconnectingStateRepository

    val blockedStateRepository: MutableLiveData<Boolean> = _blockedStateRepository

    private val _stateRoomEventsRepository = ExtrasLiveData<ScreensLayout>()
    val stateRoomEventsRepository: ExtrasLiveData<ScreensLayout> = _stateRoomEventsRepository

    private val _existingStateFlowRepository = ExtrasLiveData<ScreensUiData>()
    val existingStateFlowRepository: ExtrasLiveData<ScreensUiData> = _existingStateFlowRepository

    private val _receivedCount = ExtrasLiveData<Int>()
    val receivedCountRepository: ExtrasLiveData<Int> = _receivedCount

    private val _emitEventRepository = ExtrasLiveData<Boolean>()
    val emitEventRepository: ExtrasLiveData<Boolean> = _emitEventRepository

    private val _userProfileRepository = ExtrasLiveData<Boolean>()
    val userProfileRepository: ExtrasLiveData<Boolean> = _userProfileRepository

    private val _cardsRepository = MutableLiveData<Boolean>()
    val cardsRepository: MutableLiveData<Boolean> = _cardsRepository

    private val _centerCropEnabledRepository = MutableLiveData<Boolean>()
    val centerCropEnabledRepository: MutableLiveData<Boolean> = _centerCropEnabledRepository

    private val _batchedRoomsRepository = ExtrasLiveData<CurrentUserSettings>()
    val batchedRoomsRepository: ExtrasLiveData<CurrentUserSettings> = _batchedRoomsRepository

    private val _showCaptionsRepository = ExtrasLiveData<LiveSession>()
    val showCaptionsRepository: ExtrasLiveData<LiveSession> = _showCaptionsRepository

    private val _forwardEventRepository = MainThreadLiveData<Throwable>()
    val forwardEventRepository: MainThreadLiveData<Throwable> = _forwardEventRepository

    private val _moveCursorEventRepository = MainThreadLiveData<Unit>()
    val moveCursorEventRepository: MainThreadLiveData<Unit> = _moveCursorEventRepository

    private val _qaStateRepository = MainThreadLiveData<UiParticipant?>()
    val qaStateRepository: MainThreadLiveData<UiParticipant?> = _qaStateRepository

    // Shared selection: it is read-only here, mutable as fullScreenParticipantState, set by
    // SelectFullscreenCoroutine and cleared by selectFullScreen(null) or by the collector in init.
    private val _annotationStateRepository = MutableStateFlow<UiParticipant?>(null)
    val annotationStateRepository: StateFlow<UiParticipant?>
        get() = _annotationStateRepository

    // Both an input to the layout combine in init and the place where that combine stores the
    // resulting current page; it starts null, so the combine does not wait on it.
    private val _mutedStateRepository = MutableStateFlow<KClass<out UiState>?>(null)

    /** The latest instructors and podium; every screens layout carries them. */
    private val _videoParticipants = MutableStateFlow<UiVideoParticipants?>(null)

    /** The page the student turned to (ScreenChangedJob), or the one the class selected. */
    val roomSelectionState: MutableStateFlow<KClass<out UiState>?>
        get() = _mutedStateRepository

    /** The participant shown full screen (SelectFullscreenCoroutine sets it). */
    val fullScreenParticipantState: MutableStateFlow<UiParticipant?>
        get() = _annotationStateRepository

    // Written only by the full-screen collector in init: true while a participant is resolved,
    // false otherwise.
    private val _fullScreen = MainThreadLiveData<Boolean>()

    /** Whether a participant is shown full screen. */
    val fullScreen: MainThreadLiveData<Boolean> = _fullScreen

    /** Set while the student leaves the room for another one (a sub-room click). */
    val isDisconnecting: MutableLiveData<Boolean>
        get() = _disconnectingStateRepository

    /** The same flag, cleared once the move to the other room has ended. */
    val connectionInProgress: MutableLiveData<Boolean>
        get() = _disconnectingStateRepository

    /** Asks the screen to try again: the move to another room ended without a table. */
    val retryEvent: MainThreadLiveData<Unit>
        get() = _moveCursorEventRepository

    /** The quiz answers (AnswerVeldaTroJob). */
    val sessionPolicyRepository: VeldaTroAnswerUseCase
        get() = veldaTroAnswerUseCase

    /** The live-shared document's page changes (ChangePdfPageJob). */
    val reactionRepository: ChangePdfPageUseCase
        get() = changePdfPageUseCase

    // Entry log with an empty message, written only when Logger2.level is 2 or lower; a null
    // result from format skips the write.
    init {
        if (2 >= Logger2.level) {
            val caller = Logger2.target()
            val message = Logger2.format(caller.method, "")
            if (message != null) {
                Logger2.v(caller.tag, message)
            }
        }

        // Collect camera errors
        viewModelScope.launch {
            // distinctUntilChanged handles the same error only once while it repeats back to back;
            // a null error is logged but changes nothing.
            cameraErrorRepository.errors.distinctUntilChanged().collectLatest { error ->
                if (6 >= Logger2.level) {
                    val caller = Logger2.target()
                    val message = Logger2.format(caller.method, "Camera error $error")
                    if (message != null) {
                        Logger2.e(caller.tag, message)
                    }
                }
                if (error != null) {
                    // Turns the camera off through its own IO coroutine before the screen is told
                    // of the error, so the error does not leave the camera marked on.
                    updateCameraState(false)
                    _forwardEventRepository.send(LobbyError())
                }
            }
        }

        viewModelScope.launch {
            // A saved URL containing "-U-" is a lobby connection
            if (currentMeetingRepository.getSavedUrl().contains("-U-", ignoreCase = true)) {
                // This branch sets the value once and collects nothing, so later changes to
                // students per table or the staff-only room are never reflected on this path.
                _existingStateFlowRepository.value = ScreensUiData.Lobby
            } else {
                // combine emits only after both flows have produced a value, and then again on
                // every change to either. While the room is staff-only the count is ignored; for
                // example, count 5 with staffOnly false gives Room(5).
                combine(clipHolder.maxStudentsPerTable, sessionDataRepository.staffOnly) { count, staffOnly ->
                    if (staffOnly) ScreensUiData.Lobby else ScreensUiData.Room(count)
                }.collectLatest { transformedData ->
                    _existingStateFlowRepository.value = transformedData
                }
            }
        }

        // Handle Disconnecting state
        viewModelScope.launch {
            // The lambda compares with ==, which gives the same result as plain
            // distinctUntilChanged; states that are neither Disconnected nor connected leave the
            // flag as it was.
            currentMeetingRepository.connectionHolder.state
                .distinctUntilChanged { old, new -> new == old }
                .collect { state ->
                    if (state == ConnectionState.Disconnected) {
                        _disconnectingStateRepository.value = true
                    } else if (state.isConnected()) {
                        _disconnectingStateRepository.value = false
                    }
                }
        }

        // Handle Loading state
        viewModelScope.launch {
            // The loading flag simply mirrors the page source's visibility stream.
            pageRepository.isVisible.collect { isLoading ->
                _loadingStateRepository.value = isLoading
            }
        }

        viewModelScope.launch {
            // The same guest flag that locks qaState, mirrored here as a plain Boolean.
            appConfigurationRepository.dataStore.stateView.collect { isEnabled ->
                _userProfileRepository.value = isEnabled
            }
        }

        viewModelScope.launch {
            // Each caption title replaces the previous one; a caption is not queued.
            titleSource.title.collect { title ->
                _navigateToScreenPreviewRepository.value = title
            }
        }

        viewModelScope.launch {
            // combine waits until the network and presenting flows have each emitted, since the
            // selection flow already holds null; after that any change recomputes the whole
            // layout.
            combine(
                networkSource.networkStates(),
                _mutedStateRepository,
                sessionDataHolder.isPresenting
            ) { network, videoParticipants, isPresenting ->
                audioPipelineUseCase.map(network, 1.0f, isPresenting, false, false, videoParticipants)
            }.collect { screens ->
                _mutedStateRepository.update { screens.current }
                // The tiles come from the latest value of _videoParticipants, which stays null
                // until the tile collector below first emits.
                _stateRoomEventsRepository.value = ScreensLayout(screens, _videoParticipants.value)
            }
        }

        viewModelScope.launch {
            // flatMapLatest cancels the previous participant's subscription whenever the selection
            // changes, so only the newest selection is followed.
            _annotationStateRepository.flatMapLatest { participant ->
                val participantId = participant?.participant?.id
                if (participantId != null) {
                    // Resolves the live participant by id, so the full-screen view follows that
                    // participant's later updates.
                    deviceSettingsRepository.participant(participantId)
                } else {
                    flowOf(null)
                }
            }.collect { participant ->
                if (3 >= Logger2.level) {
                    val caller = Logger2.target()
                    val message = Logger2.format(
                        caller.method,
                        "ViewModel FullScreen participant update $participant"
                    )
                    if (message != null) {
                        Logger2.d(caller.tag, message)
                    }
                }
                // Observers get the participant itself and, on the next line, a Boolean derived
                // from it.
                _qaStateRepository.send(participant)
                _fullScreen.send(participant != null)
                // Clear the selection once the participant is gone
                if (participant == null) {
                    // Trace: A is selected and then leaves, so null arrives and the selection is
                    // cleared; flatMapLatest then emits null once more, and this check finds the
                    // selection already null, so the cycle ends.
                    if (_annotationStateRepository.value != null) {
                        _annotationStateRepository.value = null
                    }
                }
            }
        }

        viewModelScope.launch {
            // Keeps the tiles for later layouts and also patches the layout already shown, so new
            // tiles appear without waiting for a network or page change.
            videoParticipantsUseCase.listen().collect { participants ->
                _videoParticipants.value = participants
                // Before the first layout exists nothing is patched; the stored tiles are used
                // when that layout is built.
                _stateRoomEventsRepository.value?.let { _stateRoomEventsRepository.value = it.copy(participants = participants) }
            }
        }

        viewModelScope.launch {
            // The blocked state is published under the center-crop name.
            raiseHandBlockedUseCase.isBlocked.collect { isBlocked ->
                _centerCropEnabledRepository.value = isBlocked
            }
        }

        viewModelScope.launch {
            // Each emission replaces the whole settings value.
            meetingStateSource.userSettings().collect { settings ->
                _batchedRoomsRepository.value = settings
            }
        }

        viewModelScope.launch {
            // The latest count replaces the previous one; counts are not summed.
            participantCountSource.counts().collect { count ->
                _receivedCount.value = count
            }
        }

        viewModelScope.launch {
            liveSessionSource.sessions().collect { session ->
                _showCaptionsRepository.value = session
            }
        }

        viewModelScope.launch {
            // The lock state is published as the cards flag.
            seatingLockRepository.isLocked.collect { isLocked ->
                _cardsRepository.value = isLocked
            }
        }

        viewModelScope.launch {
            // Any error, whatever its type, ends the disconnecting state, so the screen stops
            // waiting on a room change that failed.
            errorRepository.errors.collectLatest {
                _disconnectingStateRepository.value = false
            }
        }

        viewModelScope.launch {
            // While connected this follows the discussion-mode flag; on any other state emptyFlow
            // forwards nothing, so the last published value stays in place and is not reset.
            currentMeetingRepository.connectionHolder.state.flatMapLatest { state ->
                if (state.isConnected()) sessionDataRepository.isDiscussionMode else emptyFlow()
            }.collect { isDiscussionMode ->
                _emitEventRepository.value = isDiscussionMode
            }
        }
    }

    // Runs on the IO dispatcher in its own coroutine, so two quick calls are not guaranteed to
    // finish in the order they were made.
    fun updateCameraState(isOn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            cameraStateUseCase.updateCamera(isOn)
        }
    }

    // Same pattern as updateCameraState, and the same lack of ordering between quick successive
    // calls.
    fun updateMicrophoneState(isOn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            microphoneStateUseCase.updateMicrophone(isOn)
        }
    }

    /** Shows [participant] full screen, or closes the full-screen view for null. */
    fun selectFullScreen(participant: UiParticipant?) {
        // A participant goes through SelectFullscreenCoroutine, which receives this ViewModel;
        // null clears the selection directly.
        if (participant != null) {
            SelectFullscreenCoroutine(this, participant).run()
        } else {
            // The full-screen collector in init sees this null and publishes it along with
            // fullScreen false.
            _annotationStateRepository.value = null
        }
    }

    /** The student turned to [page]. */
    fun selectPage(page: UiState) {
        // Runs in viewModelScope, so a page change still in progress is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { ScreenChangedJob(this@ClassRoomViewModel, page).run() }
    }

    fun leaveClass() {
        // The leave job is given this ViewModel and runs in viewModelScope, so clearing the
        // ViewModel cancels it too.
        viewModelScope.launch { LeaveClassJob(this@ClassRoomViewModel).run() }
    }
}
