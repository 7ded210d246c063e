/*
 * Reacts to focus changes on the lobby's large name field. On gaining focus it sets the field to
 * plain text without suggestions, puts the cursor at the end and opens the soft keyboard through
 * the activity window's insets controller. On losing focus it shows the status bars again and
 * launches nameEditingCoroutine in the fragment's lifecycle scope.
 */
package app.lobby

import android.text.InputType
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.util.SystemBarUtils
import com.brilaro.student.screens.lobby.LobbyFragment
import kotlinx.coroutines.launch

class NameFieldFocusAction(
    private val fragment: LobbyFragment,
) : Function1<Boolean, Unit> {

    override fun invoke(focused: Boolean) {
        // Lifecycle states compare by order, so events arriving in CREATED or STARTED are dropped.
        if (fragment.lifecycle.currentState < Lifecycle.State.RESUMED) return

        if (focused) {
            fragment.binding.largeUserName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            // Places the cursor after the last character; for "Ann" the selection index is 3.
            fragment.binding.largeUserName.setSelection(fragment.binding.largeUserName.text.toString().length)
            fragment.binding.largeUserName.requestFocusFromTouch()

            // Open the soft keyboard for the name field
            val nameView = fragment.binding.largeUserName
            SystemBarUtils.findActivity(nameView.context)?.let { activity ->
                WindowInsetsControllerCompat(activity.window, nameView).show(WindowInsetsCompat.Type.ime())
            }
        } else {
            SystemBarUtils.showStatusBarsForContext(fragment.requireContext())
            fragment.lifecycleScope.launch { nameEditingCoroutine(fragment) }
        }
    }
}
