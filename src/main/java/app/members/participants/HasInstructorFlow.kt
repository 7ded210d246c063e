/*
 * Emits true for each upstream state that has an instructor or at least one co-instructor, and
 * false otherwise.
 */
package app.members.participants

import app.members.UiVideoParticipants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasInstructorFlow(private val upstream:Flow<UiVideoParticipants>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it.instructor!= null || it.coInstructors.isNotEmpty())
        }
    }
}
