/*
 * Keeps the participant repository in step with room info. On each emission of the room info flow,
 * it removes duplicate track ids and skips tracks whose role is none or gallery video. The rest go
 * to removeParticipants.
 */
package app.room.daemons

import app.daemon.DaemonTask
import app.predicates.RoomInfoRepository
import app.room.load.ParticipantRepositoryHolder
import avatar.MeetingParticipantRole
import avatar.TrackRoles.roleFromTrackId
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AssistedDaemon(DaemonTask::class)
class ParticipantTracksDaemon(
    private val roomInfoRepository: RoomInfoRepository,
    private val participantRepositoryHolder: ParticipantRepositoryHolder
) : DaemonTask {
    override suspend fun execute(scope: CoroutineScope) {
        // Collection runs in a child coroutine, so execute returns at once and the loop lasts as
        // long as scope.
        scope.launch {
            roomInfoRepository.roomInfoFlow.collect { roomInfo ->
                val remoteTracks = roomInfo.distinct().filterNot {
                    val trackRole = roleFromTrackId(it)
                    trackRole == MeetingParticipantRole.NoneRole.NONE || trackRole == MeetingParticipantRole.GalleryVideoRole.GALLERY_VIDEO
                }
                participantRepositoryHolder.participantRepository.removeParticipants(remoteTracks)
            }
        }
    }
    override fun isEnabled(): Boolean = true
}
