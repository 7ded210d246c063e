/*
 * Wraps a collector so that each invocation emits a single null into it.
 */
package app.poll

import app.poll2.Poll
import kotlinx.coroutines.flow.FlowCollector

class ClasswidePollListenLambda(private val receiver: FlowCollector<Poll?>) {
    suspend operator fun invoke(){
        receiver.emit(null)
    }
}
