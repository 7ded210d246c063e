/*
 * Click handler for the chat's send button, usable wherever a (View) -> Unit is expected.
 */
package actions

import android.view.View
import com.brilaro.student.screens.chat.ChatFragment

/**
 * The chat's send button: the typed text, trimmed, goes to the chosen audience (or into the thread
 * answered, or replaces the message edited); blank text is not sent. The input is cleared at once.
 */
class SendClick(private val fragment: ChatFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val content = fragment.binding.messageEdit.text.toString().trim()
        // Text that is empty after trimming, such as three spaces, is not sent and is left in the
        // field.
        if (content.isNotEmpty()) {
            fragment.viewModel.send(content)
            fragment.binding.messageEdit.setText("")
        }
    }
}
