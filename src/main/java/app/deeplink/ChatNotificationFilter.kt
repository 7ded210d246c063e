package app.deeplink

import app.chat.NotificationEvent

/**
 * Type check used to route adapter items to the chat notification delegate.
 */
class ChatNotificationFilter {
    /**
     * Checks if the [item] is of type [NotificationEvent] for the chat notification adapter
     *
     * @param item to validate in chat notification adapter
     * @param list from adapter
     * @param position the item on [list]
     * @return true if [item] is a [NotificationEvent], otherwise false.
     */
    fun matchesChatNotification(
        item: Any,
        list: List<Any>,
        position: Int
    ): Boolean = item is NotificationEvent
}
