package app.playback.ui

import playback.Playback
import playback.PlaybackPageData

// The names the recording's video page (PlaybackVideoBinder) reads its data by.

/** The recording the page shows (its metadata, file clip and privacy). */
val PlaybackPageData.recording: Playback get() = playback
