/*
 * Groups the seating-arrangement and participant-data repositories that UserNamesListen is
 * constructed with.
 */
package app.members.participants

import participant.state.ParticipantDataRepository
import tables.repository.SeatingArrangementRepository

class UserNamesDependencies(
    val seatingArrangementRepository: SeatingArrangementRepository,
    val participantDataRepository: ParticipantDataRepository
)
