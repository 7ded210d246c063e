/*
 * Gives the Q&A bindings other names and binds one answer into a QaMessageView. Binding fills the
 * header, avatar and text. It wires a long press that passes the shown text for copying. It shows
 * the file row with a download button only when the answer carries a file.
 */
package app.qa.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.chat.ChatItem
import app.chat.QaMessageEntity
import app.ui.util.setLinksClickable
import app.ui.util.setThrottledClickListener
import avatar.UserAvatarInfo
import com.brilaro.student.databinding.FragmentQaBinding
import com.brilaro.student.databinding.ViewQaAnswerBinding
import com.brilaro.student.databinding.ViewQaThreadItemBinding
import com.brilaro.student.views.QaMessageView
import com.brilaro.student.views.UserAvatarView
import files.FileIcons

/*
 * The views of the Q&A rows and screen under the names the binders use.
 */

/** The answer's whole text: its first line and the lines after it. */
val QaMessageEntity.image: String get() = if (details.isEmpty()) subject else "$subject\n$details"

/** The thread row's answer count badge. */
val ViewQaThreadItemBinding.counter get() = chatUnreadBadge

/** The post screen's details field. */
val com.brilaro.student.databinding.FragmentQaPostBinding.messageEdit get() = detailsEdit

/** The answer row's message view. */
val ViewQaAnswerBinding.message: QaMessageView get() = content

/** "No questions yet". */
val FragmentQaBinding.empty get() = emptyLayout

val FragmentQaBinding.anonymous get() = anonymousSwitch

val FragmentQaBinding.anonymousOn get() = anonymousOnText

fun TextView.setAutoLinkEnabled(enabled: Boolean) = setLinksClickable(this, enabled)

fun UserAvatarView.setImage(avatarInfo: UserAvatarInfo) = bindAvatar(avatarInfo)

/**
 * Shows one answer: its author (and whether it was verified), avatar, text and file. A long press
 * on the text offers it for copying; the file's download button passes id, name and location.
 */
fun QaMessageView.bind(
    item: ChatItem,
    autoLink: Boolean,
    onDownload: (String, String, String) -> Unit,
    onLongClick: (View, String) -> Unit,
) {
    val message = item.message
    binding.messageHeader.bind(item.senderName, item.hasAnswer)
    binding.image.setImage(item.avatarInfo)
    binding.bodyText.setAutoLinkEnabled(autoLink)
    // The shown text joins subject and details: subject "Hi" with details "see page 2" shows two
    // lines, while empty details show just "Hi".
    binding.bodyText.text = message.image
    // Returning true consumes the long press, so no click follows it; the text passed is exactly
    // the text shown.
    binding.bodyText.setOnLongClickListener { onLongClick(binding.bodyText, message.image); true }
    val fileLocation = message.fileLocation
    val fileName = message.fileName
    // Both a location and a name are needed; a null, empty or whitespace-only value in either
    // hides the file row.
    if (fileLocation.isNullOrBlank() || fileName.isNullOrBlank()) {
        // Both branches set visibility, so a view bound again for another answer does not keep an
        // earlier answer's file row.
        binding.fileHolder.isGone = true
    } else {
        binding.fileHolder.isVisible = true
        binding.fileName.text = fileName
        binding.fileIcon.setImageResource(FileIcons.iconFor(fileName))
        // Clicks are throttled; the callback gets the answer's id, then the file name, then the
        // location.
        binding.download.setThrottledClickListener { onDownload(message.id, fileName, fileLocation) }
    }
}

/** The question a thread starts with. */
val app.chat.QaThreadData.question: QaMessageEntity get() = message

/** Shows [list] (diffed off the main thread). */
fun QaThreadListAdapter.submitList(list: List<QaThreadUi>) {
    items = list
}

/** Reports an error to the screens (ErrorRepository.log). */
fun errors.ErrorRepository.report(error: Throwable) = log(error)
