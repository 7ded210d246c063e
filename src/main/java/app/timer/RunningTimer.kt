package app.timer

/**
 * Holds a timer's start timestamp alongside its current and total time.
 */
data class RunningTimer(val startedAt: Long, val currentTime: Int, val duration: Int)
