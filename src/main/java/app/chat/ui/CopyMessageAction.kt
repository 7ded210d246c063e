/*
 * Copies a text message to the clipboard and confirms it with a short toast.
 */
package app.chat.ui

import android.widget.Toast
import app.chat.ChatMessage
import app.chat.MessageContent
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.students.R

class CopyMessageAction(
    private val message: ChatMessage,
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        val content = message.content

        // Non-text content does nothing: no copy and no toast.
        if (content is MessageContent.TextContent) {
            // requireContext throws if the fragment is not attached.
            with(fragment) {
                clipboardRepository.copy(content.text)
                Toast.makeText(requireContext(), getString(R.string.Copied), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
