/*
 * Maps each list of users in the room to their user ids, in the same order and with duplicates
 * kept, and emits it downstream. Because upstream is a MutableStateFlow, collecting it begins with
 * its current value and does not finish by itself.
 */
package app.members.participants

import app.room.UserInRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UiTableParticipantsFlow(private val upstream: MutableStateFlow<List<UserInRoom>>) :
    Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(UiTableParticipantsCollector(collector))
    }

    class UiTableParticipantsCollector(
        private val downstream: FlowCollector<List<String>>
    ) : FlowCollector<List<UserInRoom>> {

        /**
         * An empty room emits an empty list; the emission is not skipped.
         */
        override suspend fun emit(value: List<UserInRoom>) {
            downstream.emit(value.map { it.userId })
        }
    }
}
