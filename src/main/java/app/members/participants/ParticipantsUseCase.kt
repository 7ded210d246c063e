package app.members.participants

import app.participants2.CoInstructorParticipantsUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import session.repositories.PanelRepository

/**
 * Combines the participant flow with the panel state and enriches the result
 * through [UiParticipantDataUseCase].
 */
class ParticipantsUseCase(
    private val screenSource: CoInstructorParticipantsUseCase,
    private val panelRepository: PanelRepository,
    private val participantData: UiParticipantDataUseCase,
) {
    /**
     * The emails value is dropped, so the list re-emits on each emails change and waits for the
     * first emails value.
     */
    fun participantFlow() =
        participantData.combinedParticipantFlow(
            screenSource.createFlow()
                .combine(panelRepository.emails) { participants, userId -> participants to userId }
                .mapLatest { (participants, _) -> participants }
        )

    /** The co-instructors as UI participants. */
    fun participants() = participantFlow()
}
