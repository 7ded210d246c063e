/*
 * Enables the name dialog's positive button only while its edit text holds something other than
 * whitespace, checked against the binding's text after each change.
 */
package app.debugui

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import com.brilaro.student.databinding.ViewInputDialogBinding

class NameTextWatcher(private val dialog: AlertDialog, private val binding: ViewInputDialogBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = !binding.editText.text?.trim().isNullOrBlank()
    }
}
