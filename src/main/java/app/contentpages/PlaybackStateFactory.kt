/*
 * Makes a PlaybackCurrentState from a nullable screen and playback data. FACTORY simply calls that
 * class's constructor.
 */
package app.contentpages

import app.presentation.SessionDataPresentationScreen as ScreenType

fun interface PlaybackStateFactory {
    companion object {
        val FACTORY : PlaybackStateFactory = PlaybackStateFactory(::PlaybackCurrentState)
    }
    fun create(
        current: ScreenType?,
        data : PlaybackContentPagesUseCase.Data
    ): PlaybackCurrentState
}
