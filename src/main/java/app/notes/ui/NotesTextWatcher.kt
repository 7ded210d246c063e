/*
 * Shows the notes fragment's send view only while the edited text has non-whitespace content. The
 * text is re-checked after each change once the fragment is started. The before and on-change
 * callbacks do nothing.
 */
package app.notes.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brilaro.student.screens.notes.NotesFragment
import app.ui.util.ViewUtils
import com.brilaro.student.screens.notes.send

internal class NotesTextWatcher(private val notesFragment: NotesFragment) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        ViewUtils.runWhenStarted(notesFragment
        ) {
            val text = editable.toString()
            // Trimming hides send for whitespace-only input: "  " trims to length 0, giving GONE,
            // while " a " trims to length 1, giving VISIBLE.
            val trim: String = text.trim()
            val length: Int = trim.length
            val fragment = notesFragment
            val binding = fragment.binding
            val send: View = binding.send
            send.visibility = if (length > 0) View.VISIBLE else View.GONE
        }
    }
}
