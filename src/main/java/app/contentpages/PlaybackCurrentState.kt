/*
 * Pairs the current screen, which may be null, with playback data. Its toString uses the same
 * CurrentState label as CurrentStateData.
 */
package app.contentpages

import app.presentation.SessionDataPresentationScreen as ScreenType

data class PlaybackCurrentState(
    val current : ScreenType?,
    val data : PlaybackContentPagesUseCase.Data
) {
    override fun toString(): String = "CurrentState(current=$current, data=$data)"
}
