package avatar

/**
 * The audio and video track ids of one stream; either is null when the stream lacks it.
 */
data class TrackId(
    val audioKey: String?,
    val videoKey: String?
)
