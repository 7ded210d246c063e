/*
 * Turns each map of user id to flag from the upstream DiscussionModeFlow into a list of
 * UserAudioState values. Collecting this flow collects the upstream, so each emitted map becomes
 * one downstream list.
 */
package app.media.usecases

import app.media.events.UserAudioState
import app.members.participants.DiscussionModeFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribedUsersFlow(private val upstream: DiscussionModeFlow) : Flow<List<UserAudioState>> {
    override suspend fun collect(collector: FlowCollector<List<UserAudioState>>) {
        upstream.collect(UserMapCollector(collector))
    }

    class UserMapCollector(private val collector: FlowCollector<List<UserAudioState>>) :
        FlowCollector<Map<String, Boolean>> {
        override suspend fun emit(value: Map<String, Boolean>) {
            // The list follows the map's iteration order, and an empty map still emits an empty
            // list.
            collector.emit(value.entries.map {
                val userId = it.key
                UserAudioState(userId, it.value)
            })
        }
    }
}
