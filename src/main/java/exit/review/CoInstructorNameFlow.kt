/*
 * Maps each upstream participant list to its first participant's name, emitting null for an empty
 * list.
 */
package exit.review

import app.members.UiParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gets names of co-instructors
 */
class CoInstructorNameFlow(val upstream: Flow<List<UiParticipant>>) : Flow<String?> {
	override suspend fun collect(collector: FlowCollector<String?>) {
		upstream.collect(CoInstructorNameCollector(collector))
	}
}
