package app.chat.ui

import app.chat.ChatAudience
import com.brilaro.student.screens.chat.MessageItem

/**
 * What the chat list shows: the chosen audience's rows (oldest first, with day dividers), whether
 * to jump to the newest row (a newly opened audience), the first unread row (-1: none), whether the
 * anonymous switch is offered and whether the user may write.
 */
data class ChatUiData(
    val entries: List<MessageItem>,
    val scroll: Boolean,
    val newMessagePosition: Int,
    val canAnonym: Boolean,
    val canWrite: ChatAccessState,
    val audience: ChatAudience,
)
