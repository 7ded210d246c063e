/*
 * Maps each upstream participant to its name; a null participant or any null link in the chain
 * emits null.
 */
package exit.review

import app.members.UiParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the instructor participant to its name
 */
class InstructorNameFlow(private val upstream: Flow<UiParticipant?>) : Flow<String?> {
	override suspend fun collect(collector: FlowCollector<String?>) {
		upstream.collect(InstructorNameCollector(collector))
	}
}
