/*
 * Groups the students-in-room provider, the instructor use case and the co-instructors provider
 * into one holder.
 */
package app.participants

import app.participants2.InstructorParticipantUseCase

class ParticipantsDependencies(
    val studentsInRoomProvider: StudentsInRoomFlowProvider,
    val sessionDataSource: InstructorParticipantUseCase,
    val coInstructorsProvider: CoInstructorsFlowProvider,
)
