/*
 * Bundles the instructor-screen participant source, the raised-hand repository and the screen
 * approvals repository so they can be passed together.
 */
package app.members.participants

import app.participants2.InstructorScreenParticipantSource
import podium.repository.ScreenApprovesRepository

class ParticipantRepositories(
        val participantsRepo: InstructorScreenParticipantSource,
        val sessionRepo: RaisedRepository, val approvesRepository: ScreenApprovesRepository)
