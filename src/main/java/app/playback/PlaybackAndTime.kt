/*
 * Pairs a playback with its video state for combine; its toString prints "Data(...)".
 */
package app.playback

import playback.Playback
import playback.PlaybackVideoState

data class PlaybackAndTime(
    val playback: Playback?,
    val time: PlaybackVideoState?
) {
    override fun toString(): String = "Data(playback=$playback, time=$time)"
}
