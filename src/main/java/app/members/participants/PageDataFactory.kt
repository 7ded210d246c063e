/*
 * Builds a PageData from the participants, the requested page and the instructor flag, passing
 * each unchanged.
 */
package app.members.participants

import app.members.UiParticipant

object PageDataFactory {
    operator fun invoke(
        participants: List<UiParticipant>,
        page: Int,
        hasInstructor: Boolean
    ) = PageData(
        participants = participants,
        page = page,
        hasInstructor = hasInstructor
    )
}
