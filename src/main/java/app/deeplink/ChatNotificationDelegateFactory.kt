/*
 * Supplies the adapter-delegate bind logic for a chat notification row. On each bind it shows or
 * hides the avatar and message content according to the NotificationEvent, renders the message
 * with fixed flags and no-op callbacks, and attaches throttled click listeners. The cancel button
 * reports to onPrimary and the whole row reports to onSecondary.
 */
package app.deeplink

import app.chat.ChatMessage
import app.chat.NotificationEvent
import android.view.View
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.ViewChatNotificationBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Implements the builder function type, so an instance can be passed wherever the delegate DSL
 * expects a builder lambda.
 */
class ChatNotificationDelegateFactory(
    private val onPrimary: (ChatMessage) -> Unit,
    private val onSecondary: (ChatMessage) -> Unit
) : (AdapterDelegateViewBindingViewHolder<NotificationEvent, ViewChatNotificationBinding>) -> Unit {
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<NotificationEvent, ViewChatNotificationBinding>) = builder.bind {
        builder.item.let { notificationEvent ->
            val binding: ViewChatNotificationBinding = builder.binding

            // A null sender hides the avatar so a recycled view shows no previous item's avatar.
            binding.avatarImage.visibility = if (notificationEvent.avatarInfo != null) View.VISIBLE else View.INVISIBLE
            notificationEvent.avatarInfo?.let { binding.avatarImage.bindAvatar(it) }
            // Without a message, the content view is hidden rather than left with old content.
            binding.content.visibility = if (notificationEvent.message != null) View.VISIBLE else View.GONE
            // The shared no-op callbacks mean taps inside the rendered content trigger nothing
            // from this row.
            notificationEvent.message?.let { chatMessage ->
                binding.content.bindMessage(chatMessage, notificationEvent.tableNames, false, true, false, true, false, EmptyAction, NoOpItemClickHandler, NoOpAction)
            }

            // Listeners are recreated on every bind so each one refers to the currently bound
            // holder.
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
