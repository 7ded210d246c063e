package app.repository

import kotlinx.coroutines.flow.MutableStateFlow
import app.flow.StateFlows
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a single shared boolean that starts as false.
 */
class ToggleStateHolder {
    private val value = StateFlows.stateOf(false)
    val valueFlow: MutableStateFlow<Boolean> = value

    /** Whether raising the hand is blocked (the value this holder keeps). */
    val isBlocked: StateFlow<Boolean> get() = valueFlow
}
