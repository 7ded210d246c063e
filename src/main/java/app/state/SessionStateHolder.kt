/*
 * Holds a shared flow that replays the latest session state to each new collector.
 */
package app.state

import kotlinx.coroutines.flow.MutableSharedFlow

class SessionStateHolder {
    val _sessionState = MutableSharedFlow<Any>(replay = 1)
}
