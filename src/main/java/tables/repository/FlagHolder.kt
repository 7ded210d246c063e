package tables.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FlagHolder {

    val flag = MutableStateFlow(false)
    val flagView: StateFlow<Boolean> = flag

    fun updateFlag(value: Boolean) {
        flag.value = value
    }

    /** Whether the seating is locked (the flag SeatingLockDaemon keeps). */
    val isLocked: StateFlow<Boolean> get() = flagView
}
