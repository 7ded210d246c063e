/*
 * Matches only MessageItem.DeletedMyMessage items for a list delegate; the list and position are
 * ignored.
 */
package app.chat.ui

import com.brilaro.student.screens.chat.MessageItem

class ChatEntryMatcher : Function3<Any?, List<*>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is MessageItem.DeletedMyMessage
}
