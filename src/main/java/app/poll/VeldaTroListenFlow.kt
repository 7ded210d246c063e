/*
 * Maps each PollState from the source into UI data for the collector, emitting null while the poll
 * is off, so every source state produces exactly one downstream emission.
 */
package app.poll

import app.poll2.PollState
import app.poll2.VeldaTroUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VeldaTroListenFlow(private val source: Flow<PollState>) : Flow<VeldaTroUiData?>{

    override suspend fun collect(receiver: FlowCollector<VeldaTroUiData?>) {
        source.collect(
            VeldaTroListenCollector(receiver)
        )
    }

    class VeldaTroListenCollector(private val receiver: FlowCollector<VeldaTroUiData?>) : FlowCollector<PollState>{
        override suspend fun emit(value: PollState) {
            // When results are missing, right answers default to an empty list, while results
            // themselves stay null rather than empty.
            receiver.emit(
                when(value){
                    is PollState.On -> VeldaTroUiData(
                        data = value.data,
                        locked = value.locked,
                        answers = value.answer,
                        rightAnswers = value.results?.rightAnswers ?: emptyList(),
                        results = value.results?.results?.toList()
                    )
                    is PollState.Off -> null
                }
            )
        }
    }

}
