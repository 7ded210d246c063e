/*
 * Assembles the page data for a playback at the clip's current position. It picks the metadata
 * entry for that position, merges any stored answer into its poll, and syncs an embedded YouTube
 * clip with the file clip's mute, pause and volume state.
 */
package app.playback

import kotlin.math.roundToInt
import playback.PlaybackMetadataEntries
import playback.PlaybackPageData

class PlaybackPageDataListenContinuation(private val state: PlaybackPollData) {

    /** Returns null if [PlaybackPollData.playback] is not present. */
    fun invokeSuspend(): PlaybackPageData? {
        val playback = state.playback ?: return null
        val clip = playback.clip
        // With no clip, metadata is looked up at position 0.
        val posMillis = clip?.positionMs ?: 0L
        val meta = playback.metadata?.metadataAt(posMillis)
        val poll = meta?.poll?.poll?.let { poll ->
            val data = state.pollData[poll.uid]
            // A stored answer under the poll's uid replaces the poll's own answer.
            if (data != null) poll.copy(answer = data) else poll
        }
        val yt =
            if (meta?.youtube?.youtube != null) {
                val elapsedMillis = posMillis - meta.youtube.ts
                // Time since the YouTube entry's timestamp, clamped at zero, in whole seconds;
                // position 12500 ms with ts 10000 ms gives 2.
                val elapsedSeconds = (elapsedMillis.takeIf { it >= 0 } ?: 0L) / 1000
                val youTube = meta.youtube.youtube
                if (clip != null) {
                    // Stays null if no stored position.
                    val seekPos = youTube.position?.plus(elapsedSeconds)

                    // Volume is scaled by 100 and rounded, so 0.456 becomes 46.
                    youTube.copy(
                        muted = clip.muted,
                        paused = clip.paused,
                        position = seekPos,
                        volume = (clip.volume.times(100)).roundToInt(),
                    )
                } else youTube
            } else null

        // Missing metadata falls back to an empty PlaybackMetadataEntries.
        val result = PlaybackPageData(
            playback = playback,
            veldaTro = state.veldaTroEntry,
            fileVideoClip = clip,
            youTubeVideoClip = yt,
            poll = poll,
            metadata = meta ?: PlaybackMetadataEntries()
        )

        return result
    }
}
