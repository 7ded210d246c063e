/*
 * Keeps the sticky note dialog's save button enabled only while the input field holds text,
 * re-checking after every edit.
 */
package app.ui.widgets

import android.text.Editable
import android.text.TextWatcher
import app.ui.util.setEnabledWithAlpha
import com.brilaro.student.databinding.StickyNoteDialogBinding

/**
 * Special text watcher for edit sticky note text field.
 */
class StickyNoteTextWatcher(val binding: StickyNoteDialogBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

        // Reads the input from the binding, not s, and does not trim, so text of only spaces still
        // counts as non-empty and enables save.
        binding.save.setEnabledWithAlpha(binding.input.text.toString().isNotEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
