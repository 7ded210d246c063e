package app.media

/**
 * Contract only. Focus change values arrive as raw Int codes.
 */
interface DeviceVolumeRepository {
    fun observeMediaVolume(): MediaVolumeFlow
    fun call(): StreamVolumeFlow
    fun setMediaVolume(value: Int)

    /** [setMediaVolume] under the name the video clip's volume slider calls. */
    fun setVolume(value: Int) = setMediaVolume(value)
}
