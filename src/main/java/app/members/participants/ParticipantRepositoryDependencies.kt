/*
 * Pairs the participant repository, which ParticipantListFlow queries, with a session source.
 */
package app.members.participants

import participant.state.ParticipantRepository

class ParticipantRepositoryDependencies(
    val participantRepository: ParticipantRepository,
    val dependencies: SessionSource
)
