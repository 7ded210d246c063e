package app.members.participants

import app.participants.SuperTaFlowProvider

/**
 * The class's super TA as a UI participant: [superTaFlowProvider] finds the participant and
 * [participantsDeps] maps it ([UiParticipantDataUseCase.sessionDataFlow]).
 */
class SuperTaParticipantUseCase(
    val participantsDeps: ParticipantsDeps,
    val superTaFlowProvider: SuperTaFlowProvider,
)
