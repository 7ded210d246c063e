/*
 * In-memory PrefValue<Boolean> backed by a MutableStateFlow. It is never persisted, starts false,
 * and always reports itself available. set and setAndCommit both write at once.
 */
package app.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MutableFlowValue : PrefValue<Boolean> {
    val initialValue = false
    private val state = MutableStateFlow(initialValue)

    /** The current value as a StateFlow, for readers that want `.value`. */
    val stateView: StateFlow<Boolean> get() = state

    override fun isAvailable(): Boolean = true

    override fun get(): Boolean = state.value

    override fun set(value: Boolean) {
        state.value = value
    }

    override suspend fun reset() {
        state.value = initialValue
    }

    override suspend fun setAndCommit(newValue: Boolean) {
        state.value = newValue
    }

    /**
     * As a StateFlow, it emits the current value on collection and skips a new value equal to the
     * previous one.
     */
    override fun observe(): Flow<Boolean> = state
}
