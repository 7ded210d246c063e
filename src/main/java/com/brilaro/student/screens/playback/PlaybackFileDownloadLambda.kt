/*
 * Takes a source and a file name and starts the download coroutine in the view model's scope. It
 * returns at once, and the download is cancelled if the view model is cleared.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PlaybackFileDownloadLambda(
    private val viewModel: PlaybackViewModel,
) : (String, String) -> Unit {

    override fun invoke(source: String, fileName: String) {
        viewModel.viewModelScope.launch {
            playbackFileDownloadCoroutine(
                viewModel = viewModel,
                source = source,
                fileName = fileName,
            )
        }
    }

}
