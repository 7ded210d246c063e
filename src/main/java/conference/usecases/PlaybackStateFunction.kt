/*
 * Four-argument function that packs playback, which may be null, host flag, media volume and mute
 * state, in that order, into one PlaybackData value.
 */
package conference.usecases

import app.media.usecases.GlobalMuteState
import audio.VolumeEntity
import playback.Playback

class PlaybackStateFunction : (Playback?, Boolean, VolumeEntity, GlobalMuteState) -> PlaybackData {
    override fun invoke(
        playback: Playback?,
        host: Boolean,
        mediaVolume: VolumeEntity,
        muted: GlobalMuteState
    ) = PlaybackData(
        playback,
        host,
        mediaVolume,
        muted
    )
}
