/*
 * Adapts a dialog button to the chat's message dialog listener, so the shared DialogAction
 * interface can drive it.
 */
package actions

import android.content.DialogInterface
import app.chat.ChatMessage
import app.chat.ui.ChatMessageDialogListener
import app.debugui.DialogAction
import com.brilaro.student.screens.chat.ChatFragment

/** "Yes" on the delete-message question: the message is deleted (ChatMessageDialogListener). */
class MessageAction(private val kind: Int, private val fragment: ChatFragment, private val message: ChatMessage) : DialogAction {
    override fun perform(dialog: DialogInterface) {
        // kind is passed on as the clicked button's id; the listener decides the outcome from it.
        ChatMessageDialogListener(message, fragment).onClick(dialog, kind)
    }
}
