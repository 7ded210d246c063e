package app.media

/** The app's sound player, under the name the global class mute daemon mutes it by. */
typealias MediaPlayerService = MediaPlayerRepository
