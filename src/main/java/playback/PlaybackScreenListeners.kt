/*
 * Holds the small View and LiveData callbacks PlaybackFragment registers. Each forwards to the
 * fragment or to a helper built from it: the click launches a job in the fragment's lifecycle
 * scope, observers hand the new value to a binder or rebuild an adapter's items, and the page
 * callback recomputes the controls for the selected item. None keeps state beyond the fragment,
 * helper or adapter it is built with.
 */
package playback

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.classroom.control.ClassroomState
import app.conference.ui.InstructorRequestItem
import app.playback.ui.ControlsState
import app.playback.ui.ControlsStateBinder
import app.playback.ui.GoToChatJob
import app.playback.ui.InstructorRequestHandler
import app.playback.ui.LinkButtonBinder
import app.playback.ui.PermissionObserverLambda
import app.playback.ui.UpdateScreensCoroutine
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.brilaro.student.screens.playback.PlaybackFragment
import kotlinx.coroutines.launch

// The playback screen's listeners and observers, under the names PlaybackFragment builds them by.

/** Fades the screen's controls out while a touch is held and back in after it. */
typealias ControlsVisibilityListener = app.playback.ui.PlaybackControlsAnimator

/** The playback room's chat button ([kind] is its case number, 0): pauses the videos and opens the chat. */
class ChatClickListener(private val fragment: PlaybackFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Launched in the fragment's lifecycleScope, so the job is cancelled once that lifecycle
        // is destroyed; GoToChatJob is handed the coroutine scope and the fragment, and its invoke
        // runs it.
        fragment.lifecycleScope.launch { GoToChatJob(this, fragment)() }
    }
}

/** The invite link button follows the room's invite links (LinkButtonBinder). */
class InviteLinksUpdater(fragment: PlaybackFragment) : Observer<PlaybackInviteUi> {
    /**
     * Built once per observer, so every change reuses the same binder.
     */
    private val binder = LinkButtonBinder(fragment)

    override fun onChanged(value: PlaybackInviteUi) = binder(value)
}

/** The page the pager settles on decides which controls show (full controls or the simple maximize). */
class PageSelectionCallback(private val fragment: PlaybackFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // getOrNull passes null when items is null or the position is out of range, so
        // updateControlsVisibility has to accept null.
        fragment.updateControlsVisibility(fragment.screenAdapter.items?.getOrNull(position))
    }
}

/** While the recording is paused, the controls are shown (and not faded out). */
class PauseStateObserver(
    private val fragment: PlaybackFragment,
    private val controls: ControlsVisibilityListener,
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Only true calls onTouchEnd, which brings the controls back in; false and null do
        // nothing.
        if (value == true) controls.onTouchEnd()
    }
}

/**
 * Shows the instructor's requests to this student (as the live class does): unmute asks for the
 * microphone and turns it on, camera on follows the camera permission's answer; each request's
 * cancel drops it. A playback room has no raised hands, so a raise-hand request offers only its
 * cancel's action.
 */
class InstructorRequestsObserver(
    private val adapter: AsyncListDifferDelegationAdapter<InstructorRequestItem>,
    private val fragment: PlaybackFragment,
) : Observer<List<ClassroomState>> {
    override fun onChanged(value: List<ClassroomState>) {
        // requireContext throws if the fragment is not attached when the list changes.
        val context = fragment.requireContext()
        // Setting items hands the new list to the adapter's differ, one row per request in list
        // order. Example: [Active, Paused] gives an unmute row, then a raise-hand row whose action
        // and cancel are the same handler.
        adapter.items = value.map { request ->
            val cancel = InstructorRequestHandler(fragment, request)
            // The when has no else, so a new ClassroomState subclass will not compile until it
            // gets its own row here.
            when (request) {
                is ClassroomState.Active -> InstructorRequestItem(
                    context.getString(R.string.instructor_request_unmute),
                    Pair(context.getString(R.string.unmute), UpdateScreensCoroutine(fragment)),
                    cancel,
                )
                is ClassroomState.Idle -> InstructorRequestItem(
                    context.getString(R.string.instructor_request_camera_on),
                    Pair(context.getString(R.string.turn_on), PermissionObserverLambda(fragment)),
                    cancel,
                )
                is ClassroomState.Paused -> InstructorRequestItem(
                    context.getString(R.string.instructor_request_raise),
                    Pair(context.getString(R.string.raise_hand), cancel),
                    cancel,
                )
            }
        }
    }
}

/** The recordings list's state (the current recording, and whether this user may pick one) goes to the controls. */
class PlaybackEventObserver(fragment: PlaybackFragment) : Observer<ControlsState> {
    private val binder = ControlsStateBinder(fragment)

    /**
     * Each ControlsState goes straight to the single binder built with this observer.
     */
    override fun onChanged(value: ControlsState) = binder(value)
}

/**
 * The host flag (canEndClass) on the screen's view lifecycle. The back press and the "more" menu
 * read its current value when they act (end class for the host, leave for a guest), so a change
 * needs no redraw here; the materials button stays usable for host and guest (self-paced modules).
 */
class EndClassStateObserver(private val fragment: PlaybackFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = Unit
}
