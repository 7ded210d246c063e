/*
 * The playback room's dialog buttons and its options-list handler. Each reads the fragment's
 * playbackViewModel when triggered, not when built, and hands the work to playback coroutines or
 * view-model calls. The two dialog actions launch in viewModelScope, while the options handler
 * runs a speed change directly, without launching.
 */
package callbacks

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import api.rsp.HistoryPlayback
import app.debugui.DialogAction
import app.playback.ui.EndClassCoroutine
import app.playback.ui.SpeedChangeCoroutine
import app.playback.ui.SpeedItem
import app.playback.ui.leaveClass
import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.student.screens.playback.selectPlayback
import kotlinx.coroutines.launch

/**
 * The "end class" button of the playback room's end dialog: the host ends the playback class, in
 * the view model's scope, so closing the screen does not cancel it.
 */
class EndClassCallback(private val fragment: PlaybackFragment) : DialogAction {
    override fun perform(dialog: DialogInterface) {
        val viewModel = fragment.playbackViewModel
        viewModel.viewModelScope.launch { EndClassCoroutine(viewModel).run() }
    }
}

/**
 * The "leave class" button of the playback room's leave dialog ([kind] is the dialog's case
 * number, 2): leaves the class in the view model's scope.
 */
class LeaveClassCallback(private val fragment: PlaybackFragment, private val kind: Int) : DialogAction {
    override fun perform(dialog: DialogInterface) {
        val viewModel = fragment.playbackViewModel
        viewModel.viewModelScope.launch { viewModel.leaveClass() }
    }
}

/**
 * The choice made in the options list (OptionsFragment, result "key:options", the chosen item's
 * data under "extra:result"): a speed sets the playback speed, a recording is opened for the room.
 */
class OptionsResultListener(private val fragment: PlaybackFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val viewModel = fragment.playbackViewModel
        // The result is read as any Parcelable and dispatched by runtime type; a missing key gives
        // null and, like any other type, falls to else and does nothing.
        when (val item = BundleCompat.getParcelable(result, "extra:result", Parcelable::class.java)) {
            is SpeedItem -> SpeedChangeCoroutine(viewModel, item.value).run()
            is HistoryPlayback -> viewModel.selectPlayback(item)
            else -> Unit
        }
    }
}
