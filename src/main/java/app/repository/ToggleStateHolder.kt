package app.repository

import kotlinx.coroutines.flow.MutableStateFlow
import app.flow.StateFlows

/**
 * Holds a single shared boolean that starts as false.
 */
class ToggleStateHolder {
    private val value = StateFlows.stateOf(false)
    val valueFlow: MutableStateFlow<Boolean> = value
}
