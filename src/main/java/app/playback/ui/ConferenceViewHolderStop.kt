/*
 * Cancels the holder's active job and clears it; with no job, nothing happens.
 */
package app.playback.ui

import com.brilaro.student.views.ConferenceViewHolder

/**
 * FullscreenLayoutUpdater's name for ending the holder's pending empty-space tap (the controls'
 * show/hide after a tap) when the screen leaves full screen.
 */
fun ConferenceViewHolder.stopAnimation() {
    activeJob?.cancel()
    activeJob = null
}
