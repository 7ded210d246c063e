/*
 * Wrapper that carries a single ParticipantRepository as its only property.
 */
package app.room.load

import participant.state.ParticipantRepository

class ParticipantRepositoryHolder(
    val participantRepository: ParticipantRepository,
)
