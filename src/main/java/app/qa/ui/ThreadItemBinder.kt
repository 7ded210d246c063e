/*
 * Fills a thread row from its QaThreadUi on every bind: subject title, body subtitle, avatar,
 * reply count badge and the accepted, pinned and unread markers, each shown only when its flag is
 * set.
 */
package app.qa.ui

import androidx.core.view.isVisible
import com.brilaro.student.databinding.ViewQaThreadItemBinding
import app.ui.util.setThrottledClickListener
import app.chat.QaThreadData
import app.chat.ui.ChatBadgeFormatter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ThreadItemBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<QaThreadUi, ViewQaThreadItemBinding>,
    private val statusFormatter: ChatBadgeFormatter,
    private val onClick: (QaThreadData) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        // The tap handler passes the holder's current thread data to onClick.
        binding.binding.root.setThrottledClickListener { onClick(binding.item.item) }
        binding.binding.apply {
            subtitle.text = binding.item.item.message.body
            // An empty body hides the subtitle, leaving only the title.
            subtitle.isVisible = binding.item.item.message.body.isNotEmpty()
            title.text = binding.item.item.message.subject
            // The current flag drives the selected state, so the chosen thread's row is drawn as
            // selected.
            root.isSelected = binding.item.current
            accepted.isVisible = binding.item.item.hasAnswer
            pinned.isVisible = binding.item.item.pinned
            counter.text = statusFormatter.formatBadgeCount(binding.item.item.replies)
            icon.setImage(binding.item.item.avatarInfo)
            unreadBadge.isVisible = binding.item.item.unread
        }
    }
}
