/*
 * Builds the gallery list from StudentsInRoomData: it drops the super TA and the current user,
 * keeps only students whose user id is in the room, then sorts.
 */
package app.members.participants

import app.members.UiParticipant
import app.members.ParticipantComparator
import app.members.TiebreakComparator

class UiGalleryParticipantsListenLambda(
    private val dependencies: ParticipantsUseCaseDependencies,
) {
    suspend operator fun invoke(studentsInRoomData: StudentsInRoomData): List<UiParticipant> {
        val userId = dependencies.userDataRepository.email.get()
        // When superTa is null, the first filter compares each user id with null and keeps every
        // student.
        return studentsInRoomData.students
            .filter { uiParticipant -> uiParticipant.participant.userId != studentsInRoomData.superTa?.userId }
            .filter {
                    uiParticipant ->
                uiParticipant.participant.userId in studentsInRoomData.inRoom &&
                    uiParticipant.participant.userId != userId
            }
            .sortedWith(TiebreakComparator(ParticipantComparator()))
    }
}
