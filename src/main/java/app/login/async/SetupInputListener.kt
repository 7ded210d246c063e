/*
 * Text-change callback that refreshes the apply button state and ignores the edited text.
 */
package app.login.async

import android.text.Editable
import com.brilaro.student.screens.login.SetupFragment

class SetupInputListener(private val fragment: SetupFragment) : (Editable?) -> Unit {
    override fun invoke(it: Editable?) {
        fragment.updateApplyButton()
    }
}
