/*
 * Forwards a quick-poll answer to the answer coroutine in the playback view model's scope. The
 * callback's id is passed on as seatId, together with its text.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.viewModelScope
import callbacks.QuickPollCallback
import kotlinx.coroutines.launch

class VeldaTroListener(
    private val fragment: PlaybackFragment,
) : QuickPollCallback {

    override fun onAnswer(id: String, text: String) {
        fragment.playbackViewModel.viewModelScope.launch {
            answerVeldaTroCoroutine(
                viewModel = fragment.playbackViewModel,
                seatId = id,
                text = text,
            )
        }
    }

}
