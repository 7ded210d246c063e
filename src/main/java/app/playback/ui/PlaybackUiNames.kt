package app.playback.ui

// Names the playback screen's helpers use for existing parts.

/** The recordings list's row diff (rows are equal only when fully equal). */
typealias HistoryPlaybackDiffCallback = ItemDiffCallback

/** The listener the player's state changes go to (the playback screen hands them to its view model). */
typealias PlaybackStateListener = ClipItemListener
