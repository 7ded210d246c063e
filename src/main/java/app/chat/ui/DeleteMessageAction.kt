/*
 * Asks the user to confirm deleting a message in a yes/no alert dialog whose texts come from the
 * fragment's strings.
 */
package app.chat.ui

import actions.MessageAction
import app.chat.ChatMessage
import app.debugui.ResourceActionItem
import app.debugui.showAlertDialog
import callbacks.IndexedCallback
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.students.R

/**
 * Shows the delete confirmation dialog for a message.
 */
class DeleteMessageAction(
    private val message: ChatMessage,
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        // Yes hands the message and fragment to MessageAction, and No runs IndexedCallback; both
        // are built with the same code 2.
        showAlertDialog(
            fragment.getString(R.string.delete_message),
            fragment.getString(R.string.delete_message_text),
            fragment.context,
            ResourceActionItem(
                R.string.yes,
                MessageAction(2, fragment, message),
            ),
            ResourceActionItem(
                R.string.no,
                IndexedCallback(2),
            ),
        )
    }
}
