package app.seating

import participant.state.MappedFlow
import participant.state.ParticipantRepository

/** CurrentUserTableUsersUseCase's name for the repository's change signal ([ParticipantRepository.flow]). */
internal fun ParticipantRepository.stateFlow(): MappedFlow = flow()
