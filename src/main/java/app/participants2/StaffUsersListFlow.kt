/*
 * Maps each participant list from upstream to the user ids of its staff members, keeping list
 * order.
 */
package app.participants2

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StaffUsersListFlow(private val upstream: Flow<List<Participant>>) :
    Flow<List<String>> {

    /**
     * Extracts the userIds from the staff
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) =
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Values arrive untyped and are cast back to a participant list; staff are those
                // whose role.isStaff() returns true.
                val instructors = (value as List<Participant>).filter { it.role.isStaff() }
                collector.emit(instructors.map { it.userId })
            }
        })
}
