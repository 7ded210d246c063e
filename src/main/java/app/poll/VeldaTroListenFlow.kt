package app.poll

import app.poll2.PollState
import app.poll2.VeldaTroUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pn.j0_2

/**
 * Maps each poll state to UI data, with null when polling is off.
 */
class VeldaTroListenFlow(private val source: j0_2) : Flow<VeldaTroUiData?>{

    override suspend fun collect(receiver: FlowCollector<VeldaTroUiData?>) {
        source.collect(
            VeldaTroListenCollector(receiver)
        )
    }

    class VeldaTroListenCollector(private val receiver: FlowCollector<VeldaTroUiData?>) : FlowCollector<PollState>{
        override suspend fun emit(value: PollState) {
            receiver.emit(
                when(value){
                    is PollState.OnState -> VeldaTroUiData(
                        label = value.data,
                        locked = value.locked,
                        answer = value.answer,
                        rightAnswer = value.results?.rightAnswers ?: emptyList(),
                        results = value.results?.results?.toList()
                    )
                    is PollState.OffState -> null
                }
            )
        }
    }

}
