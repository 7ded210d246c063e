/*
 * Diffs notification rows by message id for identity and by full equality for content.
 */
package app.deeplink

import androidx.recyclerview.widget.DiffUtil
import app.chat.NotificationEvent

class ChatNotificationDiffCallback : DiffUtil.ItemCallback<NotificationEvent>() {
    override fun areItemsTheSame(oldItem: NotificationEvent, newItem: NotificationEvent): Boolean {
        // Two events that both lack a message count as the same item, because null equals null.
        return oldItem.message?.id == newItem.message?.id
    }

    override fun areContentsTheSame(
        oldItem: NotificationEvent,
        newItem: NotificationEvent
    ): Boolean {
        return newItem == oldItem
    }
}
