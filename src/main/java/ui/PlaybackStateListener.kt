package ui

/** The listener the player's state changes go to, under the name PlaybackController uses. */
typealias PlaybackStateListener = app.playback.ui.ClipItemListener
