/*
 * Turns the repository's timer flow into LiveData for the status bar; each emission becomes Hidden
 * or a Timer with the same three fields.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.timer3.TimerRepository
import kotlinx.coroutines.flow.map

/**
 * The class timer for the class room's status bar, from the timer the TIMER notifications keep in
 * [TimerRepository] (it stays a few seconds after the end, then clears).
 */
class TimerViewModel(
    private val timerRepository: TimerRepository,
) : ViewModel() {

    /**
     * asLiveData collects the flow only while the LiveData has active observers, and a null timer
     * means the bar hides it.
     */
    val timerState: LiveData<ConferenceState> = timerRepository.timerStateFlow
        .map { timer ->
            if (timer == null) ConferenceState.Hidden
            else ConferenceState.Timer(timer.startedAt, timer.currentTime, timer.duration)
        }
        .asLiveData()
}
