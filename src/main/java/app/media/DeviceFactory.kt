package app.media

/** The reaction sound player under the name the reactions daemon uses. */
typealias DeviceFactory = MediaPlayerRepository
