/*
 * Click handlers for the dashboard: one clears typing focus from a background tap, one opens the
 * menu dialog.
 */
package handlers

import android.view.View
import app.dashboard.listeners.DashboardMenuDialog
import com.brilaro.student.screens.dashboard.DashboardFragment
import com.brilaro.student.screens.dashboard.container
import extensions.hideKeyboard

/** A tap on the screen's background ends typing: the fields lose focus and the keyboard closes. */
class ContainerClickHandler(private val fragment: DashboardFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both text fields lose focus.
        fragment.binding.userNameInput.clearFocus()
        fragment.binding.roomInputEditText.clearFocus()
        // The container takes the focus so that neither field regains it.
        fragment.binding.container.requestFocus()
        // The keyboard is closed after the focus has moved.
        fragment.hideKeyboard()
    }
}

/** The menu button opens the dashboard menu (change name, log out). */
class SettingsClickHandler(private val fragment: DashboardFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is shown through the child fragment manager under the tag "menu", so it
        // belongs to the dashboard fragment.
        DashboardMenuDialog().show(fragment.childFragmentManager, "menu")
    }
}
