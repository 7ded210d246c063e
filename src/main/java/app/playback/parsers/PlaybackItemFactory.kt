/*
 * Builds a Playback from entity data, optional metadata and optional playback state; a video clip
 * is attached only when a file path is given, and any state field that is missing falls back to a
 * default.
 */
package app.playback.parsers

import app.math.MathUtils
import playback.Playback
import playback.PlayRecordingEvent
import playback.PlaybackMetadata
import app.playback2.PlaybackEntityData
import app.videoclip.FileVideoClip

object PlaybackItemFactory {
    fun createPlaybackItem(playbackCount: Int,
                           filePath:String?,
                           entityData: PlaybackEntityData,
                           metadata:PlaybackMetadata?,
                           state: PlayRecordingEvent.State?): Playback {
        val userId = entityData.id
        val videoClip:FileVideoClip?
        if (filePath==null) {
            videoClip = null
        } else {
            val muted = state?.muted ?: false
            // With no state at all the clip starts unmuted and paused, at position 0, volume 1 and
            // rate 1.
            val paused = state?.paused ?: true
            // Position arrives in seconds and is stored in milliseconds.
            val position = state?.position?.let {MathUtils.roundToLong(it * 1000)} ?: 0L
            val volume = state?.volume ?: 1f
            val playbackRate = state?.playbackRate ?: 1f
            videoClip = FileVideoClip(filePath, muted, paused, position, volume, playbackRate,entityData.subtitle,"")
        }
        return Playback(playbackCount, userId, metadata, videoClip, entityData.isPrivate)
    }
}
