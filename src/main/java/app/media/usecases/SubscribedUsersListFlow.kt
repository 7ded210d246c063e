/*
 * Turns each upstream StudentsOnTableData into a list of UserAudioState, one per user, flagged by
 * whether that user is in soundUnMuted.
 */
package app.media.usecases

import app.media.usecases.StudentsOnTableData as ParticipantUpdateLambda
import app.media.events.UserAudioState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribedUsersListFlow(private val upstream: Flow<ParticipantUpdateLambda>) :
    Flow<List<UserAudioState>> {
    override suspend fun collect(collector: FlowCollector<List<UserAudioState>>) {
        upstream.collect(UserListCollector(collector))
    }

    class UserListCollector(private val collector: FlowCollector<List<UserAudioState>>) :
        FlowCollector<ParticipantUpdateLambda> {
        override suspend fun emit(value: ParticipantUpdateLambda) {
            // A user absent from soundUnMuted gets false. The order of users is kept, and a
            // repeated user gets one entry per occurrence.
            collector.emit(value.users.map { UserAudioState(it, value.soundUnMuted.contains(it)) })
        }
    }
}
