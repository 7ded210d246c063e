package app.streams

import app.recording2.RecorderStateType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventStreamHolder {
    // Replays only the most recent event; older ones are dropped when a new one arrives.
    val buffer: MutableSharedFlow<RecorderStateType> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Exposes the same flow instance as buffer, not a read-only view, so collectors can also emit.
     */
    val output = buffer

    var upstream : RecorderStateType? = null

    /** The last state emitted, under the name the recording controller reads and writes it. */
    var latest: RecorderStateType?
        get() = upstream
        set(value) { upstream = value }

    suspend fun emit(state: RecorderStateType) = buffer.emit(state)
}
