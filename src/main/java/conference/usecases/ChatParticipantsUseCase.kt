/*
 * Groups the user data repository and participant repository together and defines no behavior of
 * its own.
 */
package conference.usecases

import auth.UserDataRepository
import participant.state.ParticipantRepository

internal class ChatParticipantsUseCase(
    val userDataRepository: UserDataRepository,
    val participantRepository: ParticipantRepository,
)
