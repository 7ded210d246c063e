/*
 * Packs a playback, velda-tro entry and poll answers into a PlaybackPollData, passing each value
 * through unchanged; either nullable input may be null.
 */
package app.playback

import app.poll2.PollAnswer
import app.poll2.VeldaTroUiData
import playback.Playback

object VeldaTroDataConstructor {
    operator fun invoke(
        playback: Playback?,
        veldaTroEntry: VeldaTroUiData?,
        pollData: Map<String, PollAnswer>
    ): PlaybackPollData {
        return PlaybackPollData(
            playback = playback,
            veldaTroEntry = veldaTroEntry,
            pollData = pollData
        )
    }
}
