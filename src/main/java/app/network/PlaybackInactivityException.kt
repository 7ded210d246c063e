package app.network

/** The playback room was left for being inactive too long. */
class PlaybackInactivityException(message: String? = null) : Exception(message)
