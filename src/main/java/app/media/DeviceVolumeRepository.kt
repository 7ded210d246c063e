package app.media

/**
 * Contract only. Focus change values arrive as raw Int codes.
 */
interface DeviceVolumeRepository {
    val focusSource: MediaVolumeFlow
    fun call(): StreamVolumeFlow
    fun onFocusChange(focusChangeValue: Int)
}
