/*
 * Watches the message box and, after each edit, schedules a DraftTextUpdater for the fragment.
 */
package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.util.ViewUtils
import com.brilaro.student.screens.chat.ChatFragment

/**
 * Hands each text change to DraftTextUpdater.
 */
class MessageInputWatcher(private val fragment: ChatFragment) : TextWatcher {
    /**
     * Only afterTextChanged does work; this callback and onTextChanged stay empty.
     */
    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) { }

    override fun afterTextChanged(editable: Editable) {
        // Each change builds a new DraftTextUpdater from the Editable and the fragment.
        ViewUtils.runWhenStarted(fragment, DraftTextUpdater(editable, fragment))
    }
}
