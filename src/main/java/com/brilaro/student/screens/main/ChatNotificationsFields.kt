package com.brilaro.student.screens.main

import app.chat.ChatMessage
import app.chat.NotificationEvent
import kotlinx.coroutines.flow.Flow
import timer.TimerUseCase

/** The message the pop-up shows (none: the pop-up is cleared). */
val NotificationEvent.second: ChatMessage? get() = entity

/** When the pop-up was raised. */
val NotificationEvent.timestamp: Long get() = ts

/** Ticks every [periodMs] while collected. */
fun TimerUseCase.timer(name: String, periodMs: Long): Flow<Unit> = listenMany(name, periodMs)
