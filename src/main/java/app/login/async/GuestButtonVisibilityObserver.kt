/*
 * Maps each emitted flag to the guest button's visibility: true shows it, and false sets it to
 * GONE so it takes no layout space.
 */
package app.login.async

import android.view.View
import androidx.lifecycle.Observer
import com.brilaro.student.screens.login.SetupFragment

/**
 * Shows the guest button while the school lets guests in.
 */
class GuestButtonVisibilityObserver(private val fragment: SetupFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.guestButton.visibility = if (value) View.VISIBLE else View.GONE
    }
}
