/*
 * Writes a URL into the setup URL field only when it differs, so identical text does not retrigger
 * text watchers.
 */
package app.login.async

import com.brilaro.student.screens.login.SetupFragment

internal class EditTextSetter(private val fragment: SetupFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        val view = fragment.binding.urlInput
        if (url != view.text.toString()) {
            view.setText(url)
        }
    }
}
