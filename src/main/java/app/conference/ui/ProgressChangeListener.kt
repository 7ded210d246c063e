/*
 * Writes seek bar moves to the holder's device volume repository, passing progress unchanged.
 */
package app.conference.ui

import android.widget.SeekBar

class ProgressChangeListener(private val host: VideoClipViewHolder) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code is skipped, so it never writes the volume back.
        if (fromUser) {
            host.deviceVolumeRepository.setVolume(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
