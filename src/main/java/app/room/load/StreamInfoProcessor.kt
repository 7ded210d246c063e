/*
 * Fetches stream info for each given user id and caches the replies per processor instance. It
 * then updates the participant's name and picture and, depending on the meeting's seating
 * strategy, the user's table assignment. Each id is handled inside runCatching, so a failed fetch
 * or update for one id does not stop the others.
 */
package app.room.load

import api.rsp.RspStreamInfo
import api.rsp.SeatingStrategy
import app.network.api.RoomUseCase
import avatar.MeetingParticipantRole
import participant.state.ParticipantDataRepository
import session.connect.CurrentMeetingRepository
import tables.repository.SeatingArrangementRepository

class StreamInfoProcessor(
    private val apiService: RoomUseCase,
    private val roomStateHolder: CurrentMeetingRepository,
    private val participantDataRepository: ParticipantDataRepository,
    private val seatingArrangementRepository: SeatingArrangementRepository,
) {
    // Stream info already fetched, so each id is requested only once
    private val cache = mutableMapOf<String, RspStreamInfo>()

    suspend fun process(streamIds: Set<String>) {
        val roomId = roomStateHolder.roomId()
        // With no meeting state or no strategy set, UnrestrictedVtgStrategy applies and no table
        // update happens.
        val strategy = roomStateHolder.meetingState.value?.seatingStrategy ?: SeatingStrategy.UnrestrictedVtgStrategy

        streamIds.mapNotNull {
            runCatching {
                // getOrPut stores only a reply that was returned, so a fetch that throws is
                // retried on the next call.
                cache.getOrPut(it) { apiService.fetchRoomStatus(email = it, roomId = roomId) }
            }.mapCatching { rsp ->
                participantDataRepository.update(rsp.getEmail(), rsp.getName(), rsp.getPicture())
                // InstructorControlled reads vtgI and StudentControlled reads vtgS; a null result
                // skips the seating update.
                val vtgInfo = when (strategy) {
                    SeatingStrategy.UnrestrictedVtgStrategy -> null
                    SeatingStrategy.InstructorControlled -> rsp.getVtgI()
                    SeatingStrategy.StudentControlled -> rsp.getVtgS()
                }
                vtgInfo?.let {
                    // This runs after the participant data update, so that update stays applied
                    // even if role parsing here throws.
                    seatingArrangementRepository.updateVtg(
                        role = MeetingParticipantRole.MeetingParticipantRoleParser.fromValue(rsp.getRole()),
                        userId = rsp.getEmail(),
                        vtgId = vtgInfo.getVtgId(),
                        vtgDBId = vtgInfo.getVtgDBId()
                    )
                }
            }.getOrNull()
        }
    }
}

// The stream info and table records in the getter form this processor reads them.
private fun RspStreamInfo.getEmail(): String = email
private fun RspStreamInfo.getName(): String = name
private fun RspStreamInfo.getPicture(): String? = picture
private fun RspStreamInfo.getRole(): String = role
private fun RspStreamInfo.getVtgI(): api.rsp.Vtg? = vtgI
private fun RspStreamInfo.getVtgS(): api.rsp.Vtg? = vtgS
private fun api.rsp.Vtg.getVtgId(): Int = vtgId
private fun api.rsp.Vtg.getVtgDBId(): Int = vtgDBId
