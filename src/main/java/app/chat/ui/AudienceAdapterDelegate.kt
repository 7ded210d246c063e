/*
 * Binder for a thread row in the chat audience list. On each bind it sets up the tap handler,
 * marks the selection, shows the thread's first message text and its author, and sets the unread
 * badge.
 */
package app.chat.ui

import androidx.core.view.isVisible
import app.chat.ChatAudience
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.ViewChatAudienceItemBinding
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A reply thread's row in the audience list: its first message and author, the unread replies'
 * badge; a tap sends the messages into that thread.
 */
class AudienceAdapterDelegate(
    private val imageLoader: RequestManager,
    private val formatter: ChatBadgeFormatter,
    private val onClick: (ChatAudience) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<AudienceThread, ViewChatAudienceItemBinding>) -> Unit {
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<AudienceThread, ViewChatAudienceItemBinding>) {
        builder.bind {
            val binding = builder.binding
            // Captured at bind time for the title and subtitle only; the tap handler reads the
            // item again when the tap happens.
            val message = builder.item.data.message
            binding.root.setThrottledClickListener {
                // Because the item is read inside the lambda, a recycled row reports the thread it
                // shows when tapped, not the one it was first bound to.
                onClick(ChatAudience.Thread(builder.item.data.message, builder.item.data.message.id))
            }
            binding.root.isSelected = builder.item.selected
            binding.title.text = message.content.text
            binding.subtitle.text = message.authorName
            val unread = builder.item.data.unread
            // Zero unread hides the badge. Its text is still set on every bind, so the formatter
            // is called even for zero.
            binding.chatUnreadBadge.isVisible = unread > 0
            binding.chatUnreadBadge.text = formatter.formatBadgeCount(unread)
        }
    }
}
