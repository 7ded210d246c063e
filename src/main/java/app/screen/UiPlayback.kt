/*
 * Bundles playback page data with its volume data for the UiPlaybackVideo screen state.
 */
package app.screen

import conference.usecases.PlaybackVolumeData
import playback.PlaybackPageData

data class UiPlayback(
    val playback: PlaybackPageData,
    val volumeData: PlaybackVolumeData
)
