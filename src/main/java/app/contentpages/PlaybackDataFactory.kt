/*
 * Builds PlaybackContentPagesUseCase.Data from page data, an enabled flag, the selected page
 * (which may be null), the page list and the volume. FACTORY is the Data constructor, taking the
 * arguments in this order.
 */
package app.contentpages

import app.contentpages.PlaybackContentPagesUseCase.Data
import app.screens.ScreenState
import conference.usecases.PlaybackVolumeData
import playback.PlaybackPageData

fun interface PlaybackDataFactory {
    companion object {
        val FACTORY : PlaybackDataFactory = PlaybackDataFactory(::Data)
    }
    fun create(pageData: PlaybackPageData,
               enabled: Boolean,
               page: ScreenState?,
               pages: List<ScreenState>,
               volume: PlaybackVolumeData) : PlaybackContentPagesUseCase.Data
}
