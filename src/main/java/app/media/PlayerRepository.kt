package app.media

/** The reaction sound player under the name the class timer uses. */
typealias PlayerRepository = MediaPlayerRepository
