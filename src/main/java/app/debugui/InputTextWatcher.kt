/*
 * Enables the dialog's positive button only while the edit text holds non-whitespace content,
 * re-checked on every change. It reads the binding's current text rather than the callback
 * argument.
 */
package app.debugui

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import com.brilaro.student.databinding.ViewInputDialogBinding

class InputTextWatcher(private val dialog: AlertDialog, private val binding: ViewInputDialogBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun afterTextChanged(s: Editable?) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // For example "   " trims to empty and disables the button, while " a " enables it. A null
        // text also counts as blank.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = !binding.editText.text?.trim().isNullOrBlank()
    }
}
