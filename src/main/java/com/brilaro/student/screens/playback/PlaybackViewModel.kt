package com.brilaro.student.screens.playback

import audio.SteamVolumeEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.screen.UiState
import kotlin.reflect.KClass
import androidx.lifecycle.viewModelScope
import app.poll.PollAnswerUseCase
import app.poll.VeldaTroAnswerUseCase
import app.media.DeviceVolumeRepository
import playback.ParticipantsInfo
import g5.EpisodeRepository
import app.playback.repository.CurrentPlaybackRepository
import app.playback.repository.PlaybackYouTubeClipRepository
import app.chat4.ChatRepository
import app.chat4.QaRepositoryHolder
import app.chat4.UnreadCountUseCase
import app.chat4.ViewerCountUseCase
import app.playback.OpenPlaybackRecordingUseCase
import app.playback.ParticipantsUseCase
import app.playback.PlaybackCoordinator
import app.playback.PlaybackHistoryUseCase
import avatar.CurrentUserSettings
import app.screen.ScreensUiData
import app.classroom.LiveEvent
import app.classroom.SingleLiveEvent
import app.contentpages.ScreensDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.screens2.ScreensDataToUiMapper
import app.participants2.CurrentUserSettingsUseCase
import app.participants2.MicrophoneStateUseCase
import app.participants2.ParticipantHolder
import app.participants2.StreamUseCase
import session.repositories.AudioModeEnabledRepository
import o2.AudioMixer
import session.connect.CurrentMeetingRepository
import session.connect.UserSettingsUrlUseCase
import conference.usecases.EndPlaybackClassUseCase
import conference.usecases.LeaveClassUseCase
import conference.usecases.StopMeetingUseCase
import q5.IsHostUseCase
import app.playback.ui.PlaybackRecordingsListUi
import androidx.lifecycle.LiveData
import app.playback.ui.PlaybackScreenChangedCoroutine
import app.playback.ui.UpdatePlaybackStateJob
import playback.PlaybackVideoState
import playback.PlaybackInviteUi
import app.playback.repository.PlaybackInviteLinksRepository
import androidx.lifecycle.asLiveData

class PlaybackViewModel(
    val coroutineScope: CoroutineScope,
    val stopMeetingUseCase: StopMeetingUseCase,
    val screensDataUseCase: ScreensDataUseCase,
    val playbackHistoryUseCase: PlaybackHistoryUseCase,
    val currentPlaybackRepository: CurrentPlaybackRepository,
    val microphoneStateUseCase: MicrophoneStateUseCase,
    val participantHolder: ParticipantHolder,
    val leaveClassUseCase: LeaveClassUseCase,
    val endPlaybackClassUseCase: EndPlaybackClassUseCase,
    val currentUserSettingsUseCase: CurrentUserSettingsUseCase,
    val audioMixer: AudioMixer,
    val screensDataToUiMapper: ScreensDataToUiMapper,
    playbackYouTubeClipRepository: PlaybackYouTubeClipRepository,
    val unreadCountUseCase: UnreadCountUseCase,
    val isHostUseCase: IsHostUseCase,
    val participantsUseCase: ParticipantsUseCase,
    val streamUseCase: StreamUseCase,
    val openPlaybackRecordingUseCase: OpenPlaybackRecordingUseCase,
    val deviceVolumeRepository: DeviceVolumeRepository,
    val currentMeetingRepository: CurrentMeetingRepository,
    val chatRepository: ChatRepository,
    val pollAnswerUseCase: PollAnswerUseCase,
    val viewerCountUseCase: ViewerCountUseCase,
    val userSettingsUrlUseCase: UserSettingsUrlUseCase,
    val audioModeEnabledRepository: AudioModeEnabledRepository,
    val qaRepositoryHolder: QaRepositoryHolder,
    val veldaTroAnswerUseCase: VeldaTroAnswerUseCase,
    val playbackCoordinator: PlaybackCoordinator,
    /** Downloads the files a page offers (PlaybackFileDownloadCoroutine). */
    val reactionsRepository: app.chat4.DownloadFileUseCase,
    val ep: EpisodeRepository,
    /** The class's help-centre link (the more menu's help entry, OpenLinkCoroutine). */
    val analyticsTracker: session.repositories.ClassInfoConfigRepository,
) : ViewModel() {

    val meetingInfoState = MutableStateFlow<KClass<out UiState>?>(null)
    // Starts unpaused; this value is unwrapped with !! when mapping the screen data.
    val isPlaybackPaused = MutableLiveData<Boolean?>(false)

    val playbackPausedState = isPlaybackPaused

    init {
        LiveEvent<Any>()
    }

    val meetingInfo = SingleLiveEvent<ScreensUiData>()
    val meetingInfoLive = meetingInfo
    val chatMessages = SingleLiveEvent<CurrentUserSettings>()
    val chatMessagesLive = chatMessages
    val unreadCount = SingleLiveEvent<Int>()
    val unreadCountLive = unreadCount
    val participants = SingleLiveEvent<ParticipantsInfo>()
    val participantsLive = participants
    val viewerCount = SingleLiveEvent<Int>()
    val viewerCountLive = viewerCount
    val isBuffering = SingleLiveEvent<Boolean>()
    val isBufferingLive = isBuffering
    val playbackState = SingleLiveEvent<PlaybackRecordingsListUi>()
    val playbackStateLive = playbackState
    /** The participants' gallery page the student turned to (setCurrentPageCoroutine). */
    val galleryPage = MutableStateFlow(0)
    // Playback speed starts at normal rate, 1.0.
    val playbackSpeed = MutableStateFlow(1.0f)

    init {
        viewModelScope.launch {
            // A meeting id containing "-U-" in any letter case skips the viewer count stream and
            // publishes -1 once instead of a real count.
            val isGuest = currentMeetingRepository.getMeetingId().contains("-U-", ignoreCase = true)
            if (isGuest) {
                viewerCount.value = -1
            } else {
                viewerCountUseCase().collect(viewerCount::setValue)
            }
        }
        viewModelScope.launch {
            isHostUseCase().collect(isBuffering::setValue)
        }
        // All five sources must emit at least once before combine produces a screen model; each
        // later change in any of them re-maps the whole UI data.
        viewModelScope.launch(Dispatchers.IO) {
            data class Other(val isHost: Boolean, val volume: SteamVolumeEntity)
            // Host flag and device volume are paired first because combine takes at most five
            // flows with a typed lambda.
            combine(
                screensDataUseCase(),
                playbackSpeed,
                isPlaybackPaused.asFlow(),
                meetingInfoState,
                combine(isHostUseCase(), deviceVolumeRepository.call(), ::Other)
            ) { screensData, speed, isPaused, infoState, other ->
                screensDataToUiMapper.map(screensData, speed, other.isHost, other.isHost, isPaused!!, infoState)
            }.collect { result ->
                meetingInfoState.update { result.current }
                meetingInfo.postValue(result)
            }
        }
        // distinctUntilChanged drops repeated identical connection states, so the chat is joined
        // again only after the state actually changes to connected.
        viewModelScope.launch {
            currentMeetingRepository.connectionState
                .distinctUntilChanged { old, new -> new == old }
                .collect {
                    if (it.isConnected()) {
                        chatRepository.joinChat(currentMeetingRepository.getChatId())
                    }
                }
        }
        viewModelScope.launch {
            currentUserSettingsUseCase().collect(chatMessages::setValue)
        }
        viewModelScope.launch {
            // The recordings list is fetched once, before the combine starts; later changes to the
            // current playback or host flag reuse this same list.
            val recordings = playbackHistoryUseCase()
            combine(isHostUseCase(), currentPlaybackRepository.currentPlayback) { isHost, playback ->
                PlaybackRecordingsListUi(
                    isHost,
                    recordings.firstOrNull { playback != null && it.id == playback.recordingId },
                    recordings
                )
            }.collect { playbackState.value = it }
        }
        viewModelScope.launch {
            participantsUseCase().collect(participants::setValue)
        }
        viewModelScope.launch {
            // Opening the recording is a one-shot call started alongside the collectors, with no
            // result kept here.
            openPlaybackRecordingUseCase()
        }
        viewModelScope.launch {
            unreadCountUseCase().collect(unreadCount::setValue)
        }
    }

    // Stopping the meeting runs on the injected scope because viewModelScope is already cancelled
    // once onCleared is called, so a launch there would never run.
    override fun onCleared() {
        coroutineScope.launch {
            stopMeetingUseCase()
        }
    }

    /** The recordings list's state for the controls: the current recording, and whether this user (the host) may pick one. */
    val playbackEvents: LiveData<PlaybackRecordingsListUi> get() = playbackState

    /** Whether the pages fill the screen; the maximize buttons toggle it (FullscreenLayoutUpdater lays the screen out). */
    val isFullScreen = MutableLiveData(false)

    fun onButtonClicked() {
        isFullScreen.value = isFullScreen.value != true
    }

    /** The playback controls' maximize button: the same switch as the simple one. */
    fun onControlsClicked() = onButtonClicked()

    fun togglePause() {
        // Flips the paused flag; the combined UI flow above picks up the new value through asFlow.
        isPlaybackPaused.value = isPlaybackPaused.value?.not()
    }

    // The names the playback screen and its helpers (app/playback/ui) read this view model's parts by.

    /** Whether the recording is paused (togglePause flips it). */
    val isPaused: LiveData<Boolean?> get() = isPlaybackPaused

    /** Whether this user may end the playback class: the host flag isHostUseCase publishes. */
    val canEndClass: LiveData<Boolean> get() = isBuffering

    /** The pages (screens) the playback room shows, as mapped from the screens data. */
    val pages: LiveData<ScreensUiData> get() = meetingInfo

    /** This user's own tile: mic, camera, hand and avatar (currentUserSettingsUseCase publishes it). */
    val currentUser: LiveData<CurrentUserSettings> get() = chatMessages

    /**
     * The invite link button's state: whether this user hosts the room, the host's name, the
     * room's invite links (loaded on joining) and whether the room is public or invite-only.
     */
    val inviteLinks: LiveData<PlaybackInviteUi> = combine(
        isHostUseCase(),
        playbackCoordinator.userRepository.hostRepository.userNameView,
        (playbackCoordinator.inviteLinkHolder.value as PlaybackInviteLinksRepository).inviteLinks,
        playbackCoordinator.playbackVisibilityModeRepository.visibility,
        ::PlaybackInviteUi,
    ).asLiveData()

    /** The chat's unread message count. */
    val chatUnreadCount: LiveData<Int> get() = unreadCount

    /** The Q&A badge count (-1, a hidden badge, in a room whose id carries "-U-"). */
    val qaUnreadCount: LiveData<Int> get() = viewerCount

    val endSessionUseCase get() = endPlaybackClassUseCase
    val raiseHandRepository get() = pollAnswerUseCase
    val mediaRepository get() = veldaTroAnswerUseCase
    val sessionUseCase get() = streamUseCase

    /** Sends the host's orders to students: mute, unmute request, block and unblock the mic, make host. */
    val clientUseCase get() = audioMixer

    /** Opens the recording the host picks from the history list. */
    val syncUseCase get() = openPlaybackRecordingUseCase

    /** Holds the switch-selected-screen repository a page selection resets. */
    val presenterUseCase get() = participantHolder

    /** The host's player state, which the play-recording daemons send to the room. */
    val playbackRepositoryHolder get() = ep

    /** The player reports its state (position, paused, speed); as host it goes to the room. */
    fun updatePlaybackState(state: PlaybackVideoState) {
        viewModelScope.launch { UpdatePlaybackStateJob(this@PlaybackViewModel, state)() }
    }

    /** The user swiped to another page. */
    fun selectPage(state: UiState) {
        viewModelScope.launch { PlaybackScreenChangedCoroutine(this@PlaybackViewModel, state)() }
    }
}
