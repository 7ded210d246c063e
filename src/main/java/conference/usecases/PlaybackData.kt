/*
 * Bundles a nullable playback, the host flag, media volume and mute state; toString labels it
 * Data.
 */
package conference.usecases

import app.media.usecases.GlobalMuteState
import audio.VolumeEntity
import playback.Playback

data class PlaybackData(
    val playback: Playback?,
    val host: Boolean,
    val mediaVolume: VolumeEntity,
    val muted: GlobalMuteState
) {
    override fun toString() = "Data(playback=$playback, host=$host, mediaVolume=$mediaVolume, muted=$muted)"
}
