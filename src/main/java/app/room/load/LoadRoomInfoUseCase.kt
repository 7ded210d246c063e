/*
 * Asks the media socket for the current user's producer list, parses it into track ids, and stores
 * the whole list in the room info repository. It then keeps only tracks whose role is instructor
 * screen, prof, co-instructor or co-instructor screen. Each kept track is reduced to a user id,
 * and the distinct ids go to StreamInfoProcessor.
 */
package app.room.load

import app.predicates.RoomInfoRepository
import app.track.stripTrackSuffix
import avatar.MeetingParticipantRole
import avatar.TrackRoles
import json.buildJsonObject
import room.users.RoomInfoDeserializer

class LoadRoomInfoUseCase(
    private val roomInfoRepository: RoomInfoRepository,
    private val streamListParser: RoomInfoDeserializer,
    private val sockets: SocketPair,
    private val streamInfoProcessor: StreamInfoProcessor
) {
    suspend fun load() {
        sockets.mediaSocket.socket.request(
            "getInfo",
            buildJsonObject {
                put("userId", sockets.mediaSocket.socket.userId())
                put("type", "producers")
            }
        )
            .let(streamListParser::parse)
            .toList()
            .also {
                // The repository receives every parsed track, before any role filtering.
                roomInfoRepository.updateRoomInfo(it)
            }
            // Streams without a role and gallery video streams are not processed further
            .filter { firstTrackPart ->
                TrackRoles
                    .roleFromTrackId(firstTrackPart)
                    .let {
                        it != MeetingParticipantRole.NoneRole.NONE &&
                                it != MeetingParticipantRole.GalleryVideoRole.GALLERY_VIDEO
                    }

            }
            .associateWith { TrackRoles.roleFromTrackId(it) }
            .filter {
                // Only these four roles pass. After suffix stripping, tracks of one user that
                // differ only in suffix collapse into one id in the set.
                it.value in listOf(
                    MeetingParticipantRole.InstructorScreenRole.INSTRUCTOR_SCREEN,
                    MeetingParticipantRole.ProfRole.PROF,
                    MeetingParticipantRole.CoInstructorRole.CO_INSTRUCTOR,
                    MeetingParticipantRole.CoInstructorScreenRole.CO_INSTRUCTOR_SCREEN
                )
            }

            .map { streamId ->
                streamId.key.stripTrackSuffix()
            }
            .toSet()
            .let { userIds ->
                streamInfoProcessor.process(userIds)
            }
    }
}
