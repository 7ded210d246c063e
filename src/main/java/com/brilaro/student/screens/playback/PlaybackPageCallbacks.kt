/*
 * Type aliases give the page callbacks the names the screen uses. Two adapters plug screen logic
 * into lifecycle machinery: PagesUpdater forwards every ScreensUiData emission to a single
 * UpdateScreensLambda, and PlaybackFlowsCollector is a suspend function object that the screen
 * runs in a coroutine scope.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.Observer
import app.screen.ScreensUiData
import androidx.lifecycle.asFlow
import app.playback.ui.FullscreenLayoutUpdater
import app.playback.ui.PlaybackControlsAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The playback screen's callbacks that its pages get (PlaybackScreenSlidePagerAdapter), under the
// names the screen builds them by.

/** A tap on a page's empty space brings the controls back (ResetConferenceLambda). */
typealias ScreenTapCallback = ResetConferenceLambda

/** A page's player shows its options list (speed, recording) over the screen. */
typealias PlayerCallback = FragmentAddLambda

/** The seat actions of the video tiles' menus (mute, block, make host...). */
typealias VideoRendererCallback = ParticipantActionListener

/** The recording page's poll answers and pause toggling. */
typealias PlayerStateCallback = PlaybackPollListener

/** The recording page's quick poll answers. */
typealias FileOpenCallback = VeldaTroListener

/** Shows each new set of pages in the pager and its tabs (UpdateScreensLambda). */
class PagesUpdater(fragment: PlaybackFragment, pageListener: PlaybackFragment.PageChangeListener) : Observer<ScreensUiData> {
    /**
     * Built once per observer, so every emission goes through the same lambda instance.
     */
    private val update = UpdateScreensLambda(fragment, pageListener)

    override fun onChanged(value: ScreensUiData) = update(value)
}

/**
 * The flows the screen follows while its view lives: the full-screen switch lays the screen out
 * (FullscreenLayoutUpdater, with the controls' fader the overlay reports touches to), and the tabs
 * are rebuilt each time the view starts.
 */
class PlaybackFlowsCollector(private val fragment: PlaybackFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The overlay's listener is read once. If it is not a PlaybackControlsAnimator, the
        // full-screen flow is not followed at all.
        val controls = fragment.binding.controlsOverlay.listener.get() as? PlaybackControlsAnimator
        if (controls != null) {
            // Launched as a child, so the collection runs alongside the tab refresh and ends when
            // scope is cancelled.
            scope.launch { fragment.playbackViewModel.isFullScreen.asFlow().collect(FullscreenLayoutUpdater(fragment, controls)) }
        }
        fragment.refreshTabsOnStart()
    }
}
