package com.brilaro.student.screens.chat

import app.chat.ui.ChatUiData

class MarkMessageReadCoroutine(
    private val model: ChatViewModel,
    private val update: ChatUiData,
) {
    suspend operator fun invoke() {
        model.state.update(update)
    }
}
