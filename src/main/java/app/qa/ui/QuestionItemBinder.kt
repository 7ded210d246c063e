/*
 * Fills a recycled question row from its QaQuestionItem on every bind: sender name, subject, body,
 * avatar and the item's auto-link setting. Long presses on the subject, the body or the whole row
 * call onLongClick with a view and message text, and the download button calls onDownload with the
 * message id, file name and location.
 */
package app.qa.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.brilaro.student.databinding.ViewQaQuestionBinding
import app.ui.util.setThrottledClickListener
import files.FileIcons
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class QuestionItemBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<QaQuestionItem, ViewQaQuestionBinding>,
    private val onLongClick: (View, String) -> Unit,
    private val onDownload: (id: String, name: String, location: String) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        binding.binding.apply {
            name.text = binding.item.item.senderName
            subjectText.setAutoLinkEnabled(binding.item.autoLink)
            // Returning true consumes the long press, so no other long-click handling runs for it.
            subjectText.setOnLongClickListener { onLongClick(subjectText, binding.item.item.message.subject); true }
            subjectText.text = binding.item.item.message.subject
            bodyText.setAutoLinkEnabled(binding.item.autoLink)
            bodyText.setOnLongClickListener { onLongClick(bodyText, binding.item.item.message.body); true }
            bodyText.text = binding.item.item.message.body
            // An empty body hides the body view, leaving only the subject.
            bodyText.isVisible = binding.item.item.message.body.isNotEmpty()
            image.setImage(binding.item.item.avatarInfo)
            root.setOnLongClickListener { onLongClick(subjectText, binding.item.item.message.image); true }
            val fileLocation = binding.item.item.message.fileLocation
            val fileName = binding.item.item.message.fileName
            // A null, empty or whitespace-only name or location hides the attachment; for example,
            // name "a.pdf" with location " " hides it.
            if (fileLocation.isNullOrBlank() || fileName.isNullOrBlank()) {
                fileHolder.isGone = true
            } else {
                fileHolder.isVisible = true
                this.fileName.text = fileName
                fileIcon.setImageResource(FileIcons.iconFor(fileName))
                download.setThrottledClickListener { onDownload(binding.item.item.message.id, fileName, fileLocation) }
            }
        }
    }
}
