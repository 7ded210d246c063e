package app.deeplink

import app.chat.ChatMessage
import app.chat.NotificationEvent
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.ViewChatNotificationBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Builds the chat notification view holder binding; onPrimary runs on cancel taps and onSecondary
 * on taps anywhere on the row.
 */
class ChatNotificationDelegateFactory(
    private val onPrimary: (ChatMessage) -> Unit,
    private val onSecondary: (ChatMessage) -> Unit
) : (AdapterDelegateViewBindingViewHolder<NotificationEvent, ViewChatNotificationBinding>) -> Unit {
    /**
     * The bind block runs on each rebind, so listeners and content are reset for the current item.
     */
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<NotificationEvent, ViewChatNotificationBinding>) = builder.bind {
        builder.item.let { notificationEvent ->
            val binding: ViewChatNotificationBinding = builder.binding

            // A null sender leaves the avatar as it was, which on a recycled view may be a
            // previous item's.
            notificationEvent.avatarInfo?.let { binding.avatarImage.bindAvatar(it) }
            // Without a message, the content view is not rebound at all.
            notificationEvent.message?.let { chatMessage ->
                binding.content.bindMessage(chatMessage, notificationEvent.tableNames, false, true, false, true, false, EmptyAction, NoOpItemClickHandler, NoOpAction)
            }

            // Throttling keeps rapid repeated taps from firing the callback several times.
            ViewUtils.setThrottledClickListener(
                binding.cancelButton,
                ChatNotificationClickListener(builder, onPrimary)
            )

            ViewUtils.setThrottledClickListener(
                binding.root,
                ChatNotificationClickListener(builder, onSecondary)
            )
        }
    }
}
