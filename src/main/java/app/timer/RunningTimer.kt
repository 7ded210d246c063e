package app.timer

/**
 * Holds a timer's start timestamp alongside its current and total time.
 */
data class RunningTimer(val startedAt: Long, val currentTime: Int, val duration: Int) {
    companion object {
        /** The timer a TIMER notification describes: its start, the time left and the total duration. */
        fun fromEvent(event: TimerEntityEvent): RunningTimer = RunningTimer(event.startedAt, event.timeLeft, event.duration)
    }
}
