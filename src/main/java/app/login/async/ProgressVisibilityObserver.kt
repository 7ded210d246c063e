/*
 * Maps each busy flag to the spinner: true makes it visible, and false sets it to GONE, so it
 * neither draws nor takes layout space.
 */
package app.login.async

import android.view.View
import androidx.lifecycle.Observer
import com.brilaro.student.screens.login.SetupFragment

/**
 * Shows the progress spinner while the setup screen is busy.
 */
class ProgressVisibilityObserver(private val fragment: SetupFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.progressBinding.progress.visibility = if (value) View.VISIBLE else View.GONE
    }
}
