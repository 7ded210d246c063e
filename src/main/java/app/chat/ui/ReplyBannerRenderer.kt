/*
 * Shows the banner above the input for a message being edited or replied to. An edit takes
 * priority over a reply for both the text and the label.
 */
package app.chat.ui

import androidx.core.view.isVisible
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.students.R

class ReplyBannerRenderer(
    private val fragment: ChatFragment
) : (CurrentMessageData) -> Unit {
    override fun invoke(data: CurrentMessageData) {
        // Edit text wins over reply text. When both are null, the text, the label and the clear
        // button are all hidden.
        val text = data.editing?.text ?: data.reply?.content?.text
        fragment.binding.replyToText.isVisible = text != null
        fragment.binding.replyToLabel.isVisible = text != null
        fragment.binding.clearReply.isVisible = text != null
        fragment.binding.replyToText.text = text
        // When neither an edit nor a reply is present, the label keeps its old text, but it is
        // hidden by then.
        if (data.editing != null) {
            fragment.binding.replyToLabel.text = fragment.getString(R.string.edit_message)
        } else if (data.reply != null) {
            fragment.binding.replyToLabel.text = fragment.getString(R.string.reply_to)
        }
    }
}
