/*
 * Display data looked up by user id on every call: name() asks the repository for the display name
 * with a null second argument, and picture() asks it for the picture. Nothing is cached here.
 */
package avatar

import participant.state.ParticipantDataRepository

/**
 * Display data read from the repository at each call, so later updates show.
 */
class UserParticipantData(
    val userId: String,
    private val customersRepository: ParticipantDataRepository
) : ParticipantDisplayData {
    override fun name(): String = customersRepository.getDisplayName(userId, null)
    override fun picture(): String? = customersRepository.getPicture(userId)
}
