/*
 * Holds an event flow with no replay, so only collectors present at emission see a value;
 * readonlyEvents is the same object.
 */
package flow.holders

import kotlinx.coroutines.flow.MutableSharedFlow

class StateFlowHolder {
      val events = MutableSharedFlow<Any>(0)
      val readonlyEvents = events
}
