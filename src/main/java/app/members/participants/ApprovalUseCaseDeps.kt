/*
 * Holds three dependencies together: a participant repository holder, an approval source and a
 * screen approvals repository.
 */
package app.members.participants

import approvals.ApprovalSource
import podium.repository.ScreenApprovesRepository

internal class ApprovalUseCaseDeps(
    val coInstructorUseCase: ParticipantRepositoryHolder,
    val approvalSource: ApprovalSource,
    val approvesRepository: ScreenApprovesRepository
)
