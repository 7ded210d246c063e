/*
 * On every edit of the URL field, launches a coroutine in the view model's scope to publish the
 * text, then refreshes the fragment's verify button.
 */
package app.login.async

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import com.brilaro.student.screens.login.SetupFragment
import kotlinx.coroutines.launch

class UrlTextWatcher(private val fragment: SetupFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val model = fragment.viewModel
        val url = s.toString()
        model.viewModelScope.launch { UrlChangedCoroutine(model, url).run() }
        // The button is refreshed on the calling thread without waiting for the launched
        // coroutine.
        fragment.updateVerifyButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
