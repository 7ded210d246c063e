package app.playback

/**
 * Holds the playback fields as reported by the server; position is a Double while rate and volume
 * are Floats.
 */
data class ServerPlaybackState(
    val muted: Boolean,
    val paused: Boolean,
    val playbackRate: Float,
    val position: Double,
    val volume: Float,
    val periodic: Boolean,
    val jump: Boolean
)
