/*
 * Runs when the message field changes. It shows the send button only when the trimmed text is not
 * empty, and it copies that text into the view model's message being edited.
 */
package app.chat.ui

import android.text.Editable
import androidx.core.view.isVisible
import app.chat.MessageContent
import com.brilaro.student.screens.chat.ChatFragment

class DraftTextUpdater(
    private val text: Editable?,
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        val text = this.text.toString()
        fragment.binding.send.isVisible = text.trim().isNotEmpty()
        // Keep the message being edited in sync with the typed text.
        fragment.viewModel.currentMessageEdit.setValue(
            fragment.viewModel.currentMessageEdit.value?.let {
                MessageEdit(
                    it.message.copy(
                        content = MessageContent.TextContent(text),
                    ),
                    it.text,
                )
            }
        )
    }
}
