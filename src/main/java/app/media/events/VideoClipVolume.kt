package app.media.events

/**
 * Volume of the shared video clip on this device: the level out of the device's maximum, whether
 * it is muted, and whether the student may change it (false while muted for all or soft-muted).
 */
data class VideoClipVolume(
    val volume: Int,
    val max: Int,
    val muted: Boolean,
    val enabled: Boolean = true
)
