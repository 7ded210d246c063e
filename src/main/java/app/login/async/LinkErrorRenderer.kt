/*
 * Shows a message in the setup fragment's link-error view and hides that view when the message is
 * null or empty.
 */
package app.login.async

import android.view.View
import com.brilaro.student.screens.login.SetupFragment

class LinkErrorRenderer(private val fragment: SetupFragment) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        fragment.binding.linkError.visibility = (if (message == null || message.length == 0) View.GONE else View.VISIBLE)
        fragment.binding.linkError.text = message
    }
}
