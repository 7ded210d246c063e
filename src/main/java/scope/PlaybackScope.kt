package scope

/** Same scope type as app.playback.PlaybackScope. */
typealias PlaybackScope = app.playback.PlaybackScope
