/*
 * Reacts to the busy flag: true disables and dims all three buttons; false lets the fragment's
 * update methods set the verify and apply buttons and re-enables the guest button outright.
 */
package app.login.async

import androidx.lifecycle.Observer
import app.ui.util.setEnabledWithAlpha
import com.brilaro.student.screens.login.SetupFragment

/**
 * While the setup screen is busy its buttons take no input; afterwards they follow their fields.
 */
class LoadingVisibilityObserver(private val fragment: SetupFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.verifyButton.setEnabledWithAlpha(false)
            fragment.binding.applyButton.setEnabledWithAlpha(false)
            fragment.binding.guestButton.setEnabledWithAlpha(false)
        } else {
            // Each of these buttons gets whatever state the fragment's update method computes, not
            // a blanket enable.
            fragment.updateVerifyButton()
            fragment.updateApplyButton()
            fragment.binding.guestButton.setEnabledWithAlpha(true)
        }
    }
}
