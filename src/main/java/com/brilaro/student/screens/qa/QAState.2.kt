package com.brilaro.student.screens.qa

import app.chat.QaThreadData
import app.chat.ChatItem

/**
 * Screen state for the Q&A pane; Exit while sending, otherwise Empty or Data.
 */
sealed class QAState {
    object Empty : QAState()
    data class Data(val messages : List<ChatItem>, val question : QaThreadData?) : QAState()

    object Exit : QAState()
}
