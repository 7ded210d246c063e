/*
 * Shows the playback volume popup when the volume button is clicked and wires its seek bar to the
 * player. VolumeClickListener inflates the layout, measures it, sets the seek bar from the current
 * volume data, places a focusable popup above the button and stores it on the controller.
 * PlayerVolumeSeekListener then turns each move the user makes into a player volume from 0 to 1.
 */
package app.common

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.SeekBar
import app.playback.ui.PopupDismissListener
import app.screen.UiPlayback
import com.brilaro.student.databinding.DialogVolumeBinding
import com.brilaro.student.screens.playback.PlaybackController
import f2.PopupCompat

/**
 * The recording controls' volume button (ViewClickListener's case 2, [kind] 2): a popup with a seek
 * bar over the button, its range the device's volume steps, at the current volume. The controller
 * keeps it as its popup (dismissed when the page goes).
 */
class VolumeClickListener(
    private val kind: Int,
    private val controller: PlaybackController,
    private val playback: UiPlayback,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = DialogVolumeBinding.inflate(controller.layoutInflater)
        // Unspecified measure specs: the popup takes the layout's natural size.
        val root = binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
        // The measured size is kept so the window and its screen offset use the same width and
        // height.
        val size = Size(root.measuredWidth, root.measuredHeight)
        val volume = playback.volumeData.playingVolume
        // Max is set before progress so the progress is not clamped against the previous max.
        binding.seekBar.max = volume.max
        binding.seekBar.progress = volume.volume
        binding.seekBar.setOnSeekBarChangeListener(PlayerVolumeSeekListener(controller))
        val window = PopupWindow(root, size.width, size.height, true)
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.overlapAnchor = true
        // PopupCompat.configure is called only on API level 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            PopupCompat.configure(window)
        }
        // Above the volume button, right edges lined up.
        val anchor = controller.controls.binding.volume
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Example: a button at x 900, y 1500 with width 100 and a popup of 300 by 200 put the
        // popup at (700, 1300), so its right edge at 1000 meets the button's.
        window.showAtLocation(
            anchor,
            Gravity.TOP or Gravity.START,
            location[0] - size.width + anchor.measuredWidth,
            location[1] - size.height,
        )
        // PopupDismissListener is given this same window.
        window.setOnDismissListener(PopupDismissListener(window))
        // This replaces any popup the controller held before; the earlier one is not dismissed
        // here.
        controller.popupWindow = window
    }
}

/** The volume popup's seek bar: the user's moves set the recording player's volume (step / max). */
class PlayerVolumeSeekListener(private val controller: PlaybackController) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Changes made by code are ignored, and the max check stops a max of 0 from producing an
        // infinite or NaN volume.
        if (!fromUser || seekBar.max == 0) return
        // Example: max 15 and progress 6 give 0.4; if no player is attached, the safe call sets
        // nothing.
        controller.binding.exoPlayerView.player?.volume = progress.toFloat() / seekBar.max
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
