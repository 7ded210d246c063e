package app.chat.ui

import app.chat.ChatMessage
import com.brilaro.student.screens.chat.ChatViewModel

/**
 * Shares a message.
 */
var shareCoroutine: suspend (ChatViewModel, ChatMessage) -> Unit = { model, message ->

    model.shareRepository.share(message)
}
