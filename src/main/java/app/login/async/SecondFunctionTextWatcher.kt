/*
 * Behaves exactly like FunctionTextWatcher: only afterTextChanged forwards the possibly null
 * Editable to its SetupInputListener.
 */
package app.login.async

import android.text.Editable
import android.text.TextWatcher

class SecondFunctionTextWatcher(private val callback: SetupInputListener) : TextWatcher {
    override fun afterTextChanged(s: Editable?) { callback.invoke(s) }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
