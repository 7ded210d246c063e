/*
 * Holds the chat notifications to display and publishes snapshots of them as LiveData. One
 * coroutine replaces the list with each incoming event; another collects a timer while the list is
 * non-empty and drops events more than five seconds from the clock. Every change happens under the
 * view model's own lock and ends with a fresh snapshot.
 */
package com.brilaro.student.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.chat.ChatMessage
import app.chat.NotificationEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.classroom.ExtrasLiveData
import app.chat4.NotificationsListenerContext
import app.storage.AppPreferences
import timer.TimerUseCase
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@OptIn(ExperimentalCoroutinesApi::class)
class ChatNotificationsViewModel(
    private val chatNotificationsUseCase: NotificationsListenerContext,
    private val timerUseCase: TimerUseCase,
    private val clock: AppPreferences
) : ViewModel() {

    companion object {
        private val DISPLAY_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5)
    }

    private val notifications = arrayListOf<NotificationEvent>()

    private val notificationsFlow = ExtrasLiveData<List<NotificationEvent>>(0)

    val notificationsState: ExtrasLiveData<List<NotificationEvent>> = notificationsFlow

    init {
        viewModelScope.launch {
            chatNotificationsUseCase.observeNotifications()
                .collectLatest {
                    synchronized(this@ChatNotificationsViewModel) {
                        // Clearing first keeps at most one event from this path; a null second
                        // leaves the list empty.
                        notifications.clear()
                        val latestNotification = it
                        if (latestNotification.second != null) {
                            notifications.add(latestNotification)
                        }
                        publishNotifications()
                    }
                }
        }
        viewModelScope.launch {
            notificationsFlow.asFlow()
                // tick periodically while notifications are shown so expired ones get dropped
                .flatMapLatest {
                    // An empty list maps to emptyFlow, so no timer runs while nothing is shown;
                    // flatMapLatest cancels the previous timer on each new value.
                    if (it.isNotEmpty()) {
                        timerUseCase.timer("chat-notif", 2000L)
                    } else {
                        emptyFlow()
                    }
                }
                .collectLatest {
                    synchronized(this@ChatNotificationsViewModel) {
                        // abs drops events both older and newer than the window: at clock 10500,
                        // stamps 5400 and 15600 differ by 5100 and go, while 5500 differs by
                        // exactly 5000 and stays.
                        notifications.removeIf { abs(it.timestamp - clock.currentTimeMillis()) > DISPLAY_TIMEOUT_MS }
                        publishNotifications()
                    }
                }
        }
    }

    fun removeNotification(item: ChatMessage) {
        synchronized(this) {
            notifications.removeIf { it.second?.id == item.id }
            publishNotifications()
        }
    }


    private fun publishNotifications() {
        // A copy, so later edits to the list never change a value already handed to observers.
        val publishedList = arrayListOf<NotificationEvent>().apply {
            addAll(notifications)
        }
        notificationsFlow.setValue(publishedList)
    }
}
