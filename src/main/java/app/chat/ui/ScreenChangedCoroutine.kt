package app.chat.ui

import com.brilaro.student.screens.chat.ChatViewModel

// Clears the message being replied to when the screen changes.
var screenChangedCoroutine: suspend (ChatViewModel) -> Unit = { model ->

    model.replyToMessage.value = null
}
