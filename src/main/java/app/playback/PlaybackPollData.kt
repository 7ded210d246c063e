/*
 * Holds the playback, velda-tro entry and poll answers by poll uid that page data is built from.
 */
package app.playback

import app.poll2.PollAnswer
import app.poll2.VeldaTroUiData
import playback.Playback

data class PlaybackPollData(
    val playback: Playback?,
    val veldaTroEntry: VeldaTroUiData?,
    val pollData: Map<String, PollAnswer>,
) {
    /**
     * Labelled Data, not the class name.
     */
    override fun toString(): String =
        "Data(playback=$playback, veldaTroEntry=$veldaTroEntry, pollData=$pollData)"
}
