/*
 * The two states of the status bar's timer; TimerViewModel maps a null repository timer to Hidden
 * and any other timer to Timer.
 */
package com.brilaro.student.viewmodel

/**
 * What the class room's status bar shows for the class timer: nothing, or the running timer.
 */
sealed interface ConferenceState {
    object Hidden : ConferenceState

    /** The timer set by the instructor: its start, the time left and its whole duration. */
    data class Timer(val startedAt: Long, val currentTime: Int, val duration: Int) : ConferenceState
}
