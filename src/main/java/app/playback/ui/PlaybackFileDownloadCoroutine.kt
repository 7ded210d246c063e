/*
 * Holds a source and file name and, when invoked, hands both to the view model's file download
 * service.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel

internal class PlaybackFileDownloadCoroutine(
    private val viewModel: PlaybackViewModel,
    private val source: String,
    private val fileName: String,
) {

    operator fun invoke() {
        viewModel.reactionsRepository.fileDownloadService.download(this.source, this.fileName)
    }
}
