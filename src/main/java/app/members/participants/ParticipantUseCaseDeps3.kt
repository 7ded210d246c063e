/*
 * Pairs the screen dependencies with the current-table users use case read by
 * ParticipantFlowBuilder.
 */
package app.members.participants

import app.seating.CurrentTableUsersUseCase

class ParticipantUseCaseDeps3(val screenDeps: ParticipantUseCaseDeps2, val listRepository: CurrentTableUsersUseCase)
