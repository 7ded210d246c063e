/*
 * Holds a screen-approvals repository alongside participant repository dependencies.
 */
package app.members.participants

import podium.repository.ScreenApprovesRepository

class ApprovesHolder(
    val approvesRepository: ScreenApprovesRepository,
    val screenRepository: ParticipantRepositoryDependencies
)
