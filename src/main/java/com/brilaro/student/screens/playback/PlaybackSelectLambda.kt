/*
 * Starts the coroutine that selects the given playback in the view model's scope and returns
 * without waiting for it.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.viewModelScope
import api.rsp.HistoryPlayback
import kotlinx.coroutines.launch

class PlaybackSelectLambda(
    private val viewModel: PlaybackViewModel,
) : (HistoryPlayback) -> Unit {

    override fun invoke(value: HistoryPlayback) {
        viewModel.viewModelScope.launch {
            playbackSelectCoroutine(viewModel = viewModel, playback = value)
        }
    }

}
