package exit.review

import app.members.UiParticipant
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector for downstream instructor name flows
 */
class InstructorNameCollector(private val downstream: FlowCollector<String?>) :
	FlowCollector<UiParticipant?> {
	/**
	 * A null participant, or a null link along the chain, emits null rather than skipping the
	 * value.
	 */
	override suspend fun emit(value: UiParticipant?) = downstream.emit(value?.participant?.data?.value())
}
