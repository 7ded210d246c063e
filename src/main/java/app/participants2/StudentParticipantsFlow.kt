/*
 * Turns each Unit signal from upstream into a fresh read of the holder's repository, emitting the
 * full participant list each time.
 */
package app.participants2

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StudentParticipantsFlow(
    private val upstream: Flow<Unit>,
    private val holder: ParticipantRepositoryHolder
) : Flow<List<Participant>> {

    /**
     * Listen to [upstream] flow and produce student participants
     */
    override suspend fun collect(collector: FlowCollector<List<Participant>>) {
        upstream.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // The read goes through the repository's access with the shared
                // ReadLockedFunction, which returns the list's getAll result.
                val students: List<Participant> = holder.repository.access(ReadLockedFunction.instance)
                collector.emit(students)
            }
        })
    }
}
