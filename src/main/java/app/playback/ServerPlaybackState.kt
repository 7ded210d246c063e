/*
 * Holds one playback state: position, rate, volume and its flags.
 */
package app.playback

data class ServerPlaybackState(
    val position: Double,
    val playbackRate: Float,
    val volume: Float,
    val muted: Boolean,
    val paused: Boolean,
    val periodic: Boolean,
    val jump: Boolean
)
