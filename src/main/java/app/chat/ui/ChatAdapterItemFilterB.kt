/*
 * This adapter predicate matches DeletedOtherMessage items only and ignores the list and position.
 */
package app.chat.ui

import com.brilaro.student.screens.chat.MessageItem

val messages: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is MessageItem.DeletedOtherMessage
}
