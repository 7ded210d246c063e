package audio

/**
 * Stream volume level together with its maximum, both as raw ints.
 */
internal data class SteamVolumeEntity(val volume: Int, val max: Int)
