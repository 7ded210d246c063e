/*
 * Observers and a text watcher that the dashboard fragment registers. Each one holds the fragment
 * and passes a single value on to it: errors go to showError, the typed room name to the view
 * model, and the user state to the avatar view. The three reference classes pass values to the
 * fragment's update functions, using only the receiver of their constructor arguments.
 */
package dashboardui

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import app.playback2.Connection
import com.brilaro.student.screens.dashboard.DashboardFragment
import com.brilaro.student.screens.dashboard.DashboardRenderer
import com.brilaro.student.screens.dashboard.updateConnection
import com.brilaro.student.screens.dashboard.updateNameEditing
import com.brilaro.student.screens.dashboard.updateUserData
import profile.UserState

/** Draws the dashboard state (room input, join button, class pages). */
typealias StateRenderer = DashboardRenderer

/** A failed join or class fetch is shown as an error dialog. */
class ErrorHandler(private val fragment: DashboardFragment) : Observer<Throwable> {
    /**
     * Called once for each emitted error; how the error is shown is up to the fragment.
     */
    override fun onChanged(value: Throwable) {
        fragment.showError(value)
    }
}

/** The typed room name goes to the view model (only when it changed, since each render sets the text again). */
class RoomNameWatcher(private val fragment: DashboardFragment) : TextWatcher {
    /**
     * No-op, since only the finished text is handled.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty text, so the view model receives "" rather than null.
        val text = s?.toString() ?: ""
        if (fragment.viewModel.roomInput.value != text) {
            fragment.viewModel.roomInput.value = text
        }
    }
}

/** The signed-in user's avatar. */
class UserUpdateHandler(private val fragment: DashboardFragment) : Observer<UserState> {
    override fun onChanged(value: UserState) {
        // Only the state's avatar info is read here.
        fragment.binding.userAvatar.bindAvatar(value.avatarInfo)
    }
}

/** Reference to DashboardFragment.updateUserData. */
class UpdateUserDataReference(
    arity: Int, private val receiver: DashboardFragment, owner: Class<*>, name: String, signature: String, flags: Int
) : Observer<UserState> {
    /**
     * Forwards each user state to the fragment's updateUserData.
     */
    override fun onChanged(value: UserState) = receiver.updateUserData(value)
}

/** Reference to DashboardFragment.updateConnection. */
class UpdateConnectionReference(
    arity: Int, private val receiver: DashboardFragment, owner: Class<*>, name: String, signature: String, flags: Int
) : Observer<Connection> {
    /**
     * Forwards each connection value to the fragment's updateConnection.
     */
    override fun onChanged(value: Connection) = receiver.updateConnection(value)
}

/** Reference to DashboardFragment.updateNameEditing. */
class UpdateNameEditingReference(
    arity: Int, private val receiver: DashboardFragment, owner: Class<*>, name: String, signature: String, flags: Int
) : Observer<Boolean> {
    /**
     * Forwards each editing flag to the fragment's updateNameEditing.
     */
    override fun onChanged(value: Boolean) = receiver.updateNameEditing(value)
}
