/*
 * Holds a meeting's waiting state together with whether it is active.
 */
package app.conference.daemons

import app.renranex.RenraNexUseCase

data class MeetingData(
    val waitingState: RenraNexUseCase.WaitingState,
    val active: Boolean,
)
