package app.chat.ui

import app.chat.ChatMessage
import com.brilaro.student.screens.chat.ChatViewModel

/**
 * Sets the message to reply to in a topic.
 */
var startTopicCoroutine: suspend (ChatViewModel, ChatMessage) -> Unit = { model,
    replyToMessageEntity ->

    model.replyToMessage.value = replyToMessageEntity
}
