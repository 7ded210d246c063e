/*
 * Wraps a UiParticipant and a participant list into a ParticipantActionListener, passing both
 * unchanged in parameter order.
 */
package app.members.participants

import app.members.UiParticipant

object ParticipantUpdateLambda {
    fun create(
        uiParticipantUseCase: UiParticipant,
        participants: List<UiParticipant>
    ): ParticipantActionListener {
        return ParticipantActionListener(
            uiParticipantUseCase,
            participants
        )
    }
}
