/*
 * Maps each upstream list of room users to the list of their user ids, keeping order and
 * duplicates.
 */
package app.pages.content

import app.room.UserInRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ids of the users in the room
 */
class VideoClipIdsFlow(
    private val upstream: Flow<List<UserInRoom>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect { list ->
            collector.emit(list.map { it.userId })
        }
    }
}
