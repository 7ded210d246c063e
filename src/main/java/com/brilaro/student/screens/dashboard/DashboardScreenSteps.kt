/*
 * Connects the dashboard screen's steps to the generated view binding and the fragment. The
 * property aliases point the names the screen's helpers use at the binding's actual views. The
 * extension functions and the renderer turn observed values into view changes: the user's name,
 * the joining progress, name editing and the page count. None of them keeps state of its own; each
 * one writes straight to the current binding.
 */
package com.brilaro.student.screens.dashboard

import android.app.Activity
import android.text.InputType
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.dashboard.listeners.updateNameEditing
import app.debugui.AppUpdateHelper
import app.playback2.Connection
import app.ui.util.SystemBarUtils
import com.brilaro.student.databinding.FragmentDashboardBinding
import com.brilaro.student.databinding.LayoutProgressBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.launch
import profile.UserState

// The dashboard screen's views and steps under the names the screen and its helpers use.

val FragmentDashboardBinding.progressLayout: LayoutProgressBinding get() = progressHolder
/**
 * This and the next two lines are plain aliases; the views they return are the binding's own
 * instances.
 */
val FragmentDashboardBinding.container: View get() = dashboardLayout
val FragmentDashboardBinding.statusBarSpace: View get() = startSafeGuideLine
val FragmentDashboardBinding.navigationBarSpace: View get() = endSafeGuideLine
/** The hidden debug menu opens on a long press of the menu button (the layout has no logo). */
val FragmentDashboardBinding.logoImage: View get() = settingsButton
/** The user's name field. */
val FragmentDashboardBinding.cleanRoomName get() = userNameInput

/** Before joining: true when a required app update took over (the join is then skipped). */
suspend fun AppUpdateHelper.startUpdateIfRequired(activity: Activity): Boolean = checkForUpdate(activity)

/** The pager's pages. */
fun ListDelegationAdapter<List<Any>>.submitList(pages: List<Any>) {
    // Replaces the adapter's whole item list with the new pages; the old list is not merged into
    // it.
    items = pages
}

/** The user's name in the name field. */
fun DashboardFragment.updateUserData(user: UserState) {
    // This overwrites whatever is in the field, including an edit the user has not finished.
    binding.userNameInput.setText(user.name)
}

/** The progress shows while a class is being joined. */
fun DashboardFragment.updateConnection(connection: Connection) {
    // Only Connecting shows the progress; every other connection state hides it.
    binding.progressLayout.progress.isVisible = connection == Connection.Connecting
}

/** Editing starts: the name field takes input, the focus and the keyboard; editing ends: it stops taking input. */
fun DashboardFragment.updateNameEditing(editing: Boolean) {
    val nameView = binding.userNameInput
    if (editing) {
        // Restoring a text input type is what lets the field take typing again.
        nameView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Puts the cursor after the last character; a null text counts as length 0.
        nameView.setSelection(nameView.text?.length ?: 0)
        nameView.requestFocusFromTouch()
        // If no activity can be found from the view's context, the field still gets focus, but the
        // keyboard is not shown.
        SystemBarUtils.findActivity(nameView.context)?.let { activity ->
            WindowInsetsControllerCompat(activity.window, nameView).show(WindowInsetsCompat.Type.ime())
        }
    } else {
        // Launched in the view's lifecycle scope, so this step is cancelled if the fragment's view
        // is destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch { updateNameEditing() }
    }
}

/** The page dots show only when there is more than one page. */
class PagesRenderer(private val fragment: DashboardFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // For example, 0 or 1 page hides the dots and 2 pages show them.
        fragment.binding.tabLayout.isVisible = value > 1
    }
}
