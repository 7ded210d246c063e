/*
 * Sends the instructor, paired with that instructor's entry from the table snapshot, into the
 * given collector. When there is no instructor, it sends a single (null, null) pair instead.
 */
package app.seating

import app.seating2.UserAtTableInfo
import avatar.Participant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class InstructorAtTableFlatMap(private val repositories: InstructorAtTableUseCase) {
    suspend fun collect(
        collector: FlowCollector<Pair<Participant?, UserAtTableInfo?>>,
        instructor: Participant?,
    ) {
        (if (instructor != null) repositories.participantRepository.listen(flowOf(listOf(instructor)))
            .map {
                // The second value is null when the snapshot map has no entry for the instructor's
                // user id.
                Pair(instructor, it[instructor.userId])
            }
            else
                flowOf(Pair(null, null)))
                .collect(collector)
    }
}
