/*
 * Q&A thread screen states: nothing to show, leave the screen, or a thread with its messages.
 */
package com.brilaro.student.screens.qa

import app.chat.QaThreadData

sealed interface QAState {
    data object Empty : QAState
    data object Exit : QAState
    data class Data(val messages: List<Any>, val question: QaThreadData) : QAState
}
