/*
 * Bundles an instructor participant use case with a table snapshot use case.
 */
package app.seating

import app.participants2.InstructorParticipantUseCase

class InstructorAtTableUseCase(
    val tableRepository: InstructorParticipantUseCase,
    val participantRepository: TableSnapshotUseCase,
)
