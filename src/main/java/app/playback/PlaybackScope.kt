package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scope for work that outlives a screen (reaction sounds, the timer's end display):
 * one failing job does not cancel the others.
 */
class PlaybackScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
