/*
 * Handles poll events during playback by sending answers from a background coroutine and passing
 * the pause toggle straight to the view model. Page changes, poll opening and close do nothing.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.viewModelScope
import app.ui.animation.PollListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.poll2.PollAnswer

class PlaybackPollListener(
    private val fragment: PlaybackFragment,
) : PollListener {

    override fun onPollAnswer(pollAnswer: PollAnswer) {
        // Dispatchers.Default keeps the answer work off the main thread.
        fragment.playbackViewModel.viewModelScope.launch(Dispatchers.Default) { answerPollCoroutine(viewModel = fragment.playbackViewModel, input = pollAnswer) }
    }

    override fun onPauseToggled() {
        fragment.playbackViewModel.togglePause()
    }

    override fun onPollPageChanged(index: Int) {

    }

    override fun onPollOpened() {

    }

    override fun close() {

    }

}
