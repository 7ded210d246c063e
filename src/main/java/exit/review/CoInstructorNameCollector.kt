package exit.review

import app.members.UiParticipant
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector for downstream co instructor name flows
 */
class CoInstructorNameCollector(private val downstream: FlowCollector<String?>) :
	FlowCollector<List<UiParticipant>> {
	/**
	 * Only the first co-instructor is used; an empty list emits null, so later names are dropped.
	 */
	override suspend fun emit(value: List<UiParticipant>) =
		downstream.emit(value.firstOrNull()?.participant?.data?.value())
}
