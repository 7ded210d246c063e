package audio

/**
 * Stream volume level together with its maximum, both as raw ints.
 */
data class SteamVolumeEntity(val volume: Int, val max: Int)

/** The stream volume under the name the volume flows use. */
typealias VolumeEntity = SteamVolumeEntity
