/*
 * Carries the participant repository and participant dependencies that TableScreenParticipantFlow
 * reads from.
 */
package app.members.participants

import participant.state.ParticipantRepository

class ParticipantUseCaseDeps2(
	val participantRepository: ParticipantRepository,
	val participantsDeps: ParticipantsDeps
)
