/*
 * This adapter predicate matches ReceivedMessage items only, deciding by type alone.
 */
package app.chat.ui

import com.brilaro.student.screens.chat.MessageItem

val reactions: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is MessageItem.ReceivedMessage
}
