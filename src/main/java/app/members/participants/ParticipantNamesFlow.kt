/*
 * Turns each upstream list of users in the room into their user ids. It keeps their order and
 * emits once per upstream list.
 */
package app.members.participants

import app.room.UserInRoom
import kotlinx.coroutines.flow.Flow

class ParticipantNamesFlow(private val upstream: Flow<List<UserInRoom>>):Flow<List<String>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<String>>) {
        upstream.collect {
            collector.emit(it.map { user -> user.userId })
        }
    }
}
