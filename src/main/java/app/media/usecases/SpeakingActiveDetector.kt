/*
 * Writers set lastActiveTime, and collectors of activeFlow get each change of the speaking flag
 * once.
 */
package app.media.usecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

/**
 * Whether the local user is speaking: active while the last speaking sample ([lastActiveTime],
 * epoch milliseconds) is less than [WINDOW_MS] old.
 */
class SpeakingActiveDetector {
    val lastActiveTime = MutableStateFlow(0L)

    /**
     * transformLatest cancels the pending delay when a newer sample arrives. Example: a sample 300
     * ms old gives left 700, so true is emitted now and false 700 ms later; the initial 0 gives
     * false at once.
     */
    val activeFlow: Flow<Boolean> = lastActiveTime.transformLatest { last ->
        val left = last + WINDOW_MS - System.currentTimeMillis()
        if (left > 0) {
            emit(true)
            delay(left)
        }
        emit(false)
    }.distinctUntilChanged()

    companion object {
        const val WINDOW_MS = 1000L
    }
}
