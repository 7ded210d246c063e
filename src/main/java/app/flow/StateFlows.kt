/*
 * Wraps the MutableStateFlow constructor so every repository creates its state holders through one
 * function.
 */
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Builds the state holders the repositories keep. */
object StateFlows {
    fun <T> stateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
