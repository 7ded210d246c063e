/*
 * Reshapes the per-screen poll maps from a PollsFlow into a stream of the one poll shown
 * classwide, or null.
 */
package app.poll

import app.poll2.Poll
import app.polls.PollsFlow
import app.presentation.SessionDataPresentationScreen as ScreenType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClasswidePollListenFlow(private val source: PollsFlow) : Flow<Poll?>{

    override suspend fun collect(receiver: FlowCollector<Poll?>) {
        source.collect(
            ClasswidePollListenCollector(receiver)
        )
    }

    class ClasswidePollListenCollector(private val receiver: FlowCollector<Poll?>) : FlowCollector<Map<ScreenType, Poll>>{
        override suspend fun emit(value: Map<ScreenType, Poll>) {
            // Instructor screen wins over classwide share; a map holding neither key still emits
            // null instead of being skipped.
            receiver.emit(value[ScreenType.InstructorScreen] ?: value[ScreenType.ClasswideShare])
        }
    }

}
