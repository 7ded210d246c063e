/*
 * Reshapes the per-screen poll maps from a PollsFlow into a stream carrying only the instructor
 * PDF poll, or null.
 */
package app.poll

import app.poll2.Poll
import app.polls.PollsFlow
import app.presentation.SessionDataPresentationScreen as ScreenType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PdfPollListenFlow(private val source: PollsFlow) : Flow<Poll?>{

    override suspend fun collect(receiver: FlowCollector<Poll?>) {
        source.collect(
            PdfPollListenCollector(receiver)
        )
    }

    class PdfPollListenCollector(private val receiver: FlowCollector<Poll?>) : FlowCollector<Map<ScreenType, Poll>>{
        override suspend fun emit(value: Map<ScreenType, Poll>) {
            // Unlike the classwide flow there is no fallback key; each source map yields one
            // emission, null when the key is absent.
            receiver.emit(value[ScreenType.InstructorPDF])
        }
    }

}
