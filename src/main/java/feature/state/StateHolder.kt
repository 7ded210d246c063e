/*
 * Holds one public MutableStateFlow of Int that starts at 0.
 */
package feature.state

import kotlinx.coroutines.flow.MutableStateFlow

internal class StateHolder {
    val state = MutableStateFlow(0)
}
