package com.brilaro.student.viewmodel

/** The class screen's Q&A button: locked (Q&A disabled for this user), or open with its unread count. */
sealed class QaState {
    object Locked : QaState()

    data class Unread(val count: Int) : QaState()
}
