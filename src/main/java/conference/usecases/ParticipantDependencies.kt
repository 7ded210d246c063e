package conference.usecases

import auth.UserDataRepository
import participant.state.ParticipantRepository

/**
 * What joining needs to take the user's own entry out of the participant list: the list and the
 * user's stored name and avatar.
 */
class ParticipantDependencies(
    val participantRepository: ParticipantRepository,
    val userDataRepository: UserDataRepository,
)
