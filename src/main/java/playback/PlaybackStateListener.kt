package playback

/** The listener the player's state changes go to, under the name the playback screen uses. */
typealias PlaybackStateListener = app.playback.ui.ClipItemListener
