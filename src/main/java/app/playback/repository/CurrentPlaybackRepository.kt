package app.playback.repository

/** The playback view model's name for the holder of the recording the room shows. */
typealias CurrentPlaybackRepository = PlaybackHostState
