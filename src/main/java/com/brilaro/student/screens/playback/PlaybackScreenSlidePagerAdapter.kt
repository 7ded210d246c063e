/*
 * A RecyclerView adapter for the playback pager. Page lists are diffed off the main thread with
 * ConferenceDiffCallback, and each UiState is drawn by the first registered delegate whose filter
 * accepts it. Each delegate is built from a binding inflater, an item filter, the shared
 * ParentLayoutInflater and a binder. update passes a new list to setItems together with a Runnable
 * that runs once the diffed list is committed; that is how PagesShownRunnable learns the pages are
 * in place. A filter is given for every delegate, so the type argument does not pick the delegate.
 * The filter alone decides which UiState it draws.
 */
package com.brilaro.student.screens.playback

import androidx.fragment.app.Fragment
import api.rsp.HistoryPlayback
import app.conference.ui.ConferenceDiffCallback
import app.media.DeviceVolumeRepository
import app.media.VideoSourceRepositoryImpl
import app.media2.RoomMediaController
import app.members.UiParticipant
import app.playback.repository.PlaybackModulesRepository
import app.playback.ui.ClipAdapterDelegate
import app.playback.ui.ClipBindingInflater
import app.playback.ui.ModuleItemPredicate
import app.playback.ui.ParentLayoutInflater
import app.playback.ui.PlaybackHistoryDelegate
import app.playback.ui.PlaybackHistoryInflater
import app.playback.ui.PlaybackInfoPredicate
import app.playback.ui.PlaybackVideoBindingInflater
import app.playback.ui.PlaybackVideoDelegate
import app.playback.ui.ProgressItemFilter
import app.playback.ui.InstanceOfFilter
import app.playback.ui.YoutubeBindingInflater
import app.playback.ui.YoutubeModuleDelegate
import app.screen.UiState
import app.stats.DialogManager
import app.ui.animation.PollListener
import app.ui.animation.SeatControlPresenter
import callbacks.QuickPollCallback
import clip.repository.VideoClipRepository
import com.brilaro.student.databinding.FragmentPlaybackHistoryBinding
import com.brilaro.student.databinding.FragmentPlaybackPageModuleClipBinding
import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import com.brilaro.student.databinding.FragmentPlaybackPageModuleYoutubeBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import engagement.EngagementSender
import media.sink.EglContextHolder
import playback.PlaybackStateListener
import ui.FullScreenListenerRegisterer

/**
 * The playback room's pages (one a UiState of the screens data), one delegate a page kind: the
 * recordings list (the host picks one: [onPlaybackSelected]), a self-paced module's clip or YouTube video. The
 * other parameters are what the room's other pages (the recording's video, the instructor's and
 * the participants' videos, the shared file) are built from.
 */
class PlaybackScreenSlidePagerAdapter(
    val videoSourceRepositoryImpl: VideoSourceRepositoryImpl,
    val videoClipRepository: VideoClipRepository,
    val eglContextFactory: EglContextHolder,
    val playbackControls: PlaybackControlsView,
    val onPlaybackSelected: (HistoryPlayback) -> Unit,
    val onScreenTap: () -> Unit,
    val showOptions: (Fragment) -> Unit,
    val videoSinkRepository: RoomMediaController,
    val onGalleryPageChange: (Int) -> Unit,
    val playbackModulesRepository: PlaybackModulesRepository,
    val enableParticipantVideo: (UiParticipant) -> Unit,
    val disableParticipantVideo: (UiParticipant) -> Unit,
    val onFileDownload: (String, String) -> Unit,
    val engagementTrackUseCase: EngagementSender,
    val dialogsHolder: DialogManager,
    val deviceVolumeRepository: DeviceVolumeRepository,
    val seatControls: SeatControlPresenter,
    val pollListener: PollListener,
    val quickPollCallback: QuickPollCallback,
    val fullScreenListenerRegisterer: FullScreenListenerRegisterer,
    val stateListener: PlaybackStateListener,
) : AsyncListDifferDelegationAdapter<UiState>(ConferenceDiffCallback()) {

    /**
     * The delegates are registered once, when the adapter is built, and capture the instances
     * passed to the constructor. Swapping a repository or callback means building a new adapter.
     */
    init {
        // Registration order is view-type order. The manager asks the delegates in this order and
        // the first matching filter wins, so a broader filter placed earlier would take pages
        // meant for a later delegate.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<UiState.UiPlaybackList, UiState, FragmentPlaybackHistoryBinding>(
                PlaybackHistoryInflater,
                ProgressItemFilter,
                ParentLayoutInflater,
                PlaybackHistoryDelegate(onPlaybackSelected),
            )
        )
        // The clip page shares videoSourceRepositoryImpl with the recording video delegate below,
        // and playbackModulesRepository with the YouTube delegate.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<UiState.UiPlaybackModuleClip, UiState, FragmentPlaybackPageModuleClipBinding>(
                ClipBindingInflater,
                PlaybackInfoPredicate,
                ParentLayoutInflater,
                ClipAdapterDelegate(videoSourceRepositoryImpl, playbackModulesRepository),
            )
        )
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<UiState.UiPlaybackModuleYoutube, UiState, FragmentPlaybackPageModuleYoutubeBinding>(
                YoutubeBindingInflater,
                InstanceOfFilter(),
                ParentLayoutInflater,
                YoutubeModuleDelegate(playbackModulesRepository),
            )
        )
        // Only this delegate gets the poll listener, the quick poll callback and showOptions. Poll
        // answers and the options sheet therefore reach the screen only through the recording's
        // video page.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<UiState.UiPlaybackVideo, UiState, FragmentPlaybackVideoBinding>(
                PlaybackVideoBindingInflater,
                ModuleItemPredicate(),
                ParentLayoutInflater,
                PlaybackVideoDelegate(dialogsHolder, engagementTrackUseCase, videoSourceRepositoryImpl, playbackControls, stateListener, pollListener, quickPollCallback, showOptions),
            )
        )
    }

    /** What shows the pages (the screens' updater): this adapter. */
    val updater: PlaybackScreenSlidePagerAdapter get() = this

    /** Shows [pages]; [committed] runs once the pager has them. */
    fun update(pages: List<UiState>, committed: Runnable) = setItems(pages, committed)
}
