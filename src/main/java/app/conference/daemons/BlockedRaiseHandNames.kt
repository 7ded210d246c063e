package app.conference.daemons

import app.participants.SuperTaFlowProvider
import app.participants2.InstructorParticipantUseCase
import app.repository.ToggleStateHolder

// The names BlockedRaiseHandDaemon reads its sources by.

/** The class instructor (null while none is in the class). */
internal fun InstructorParticipantUseCase.flow() = listen()

/** The class's super TA (null while none). */
internal fun SuperTaFlowProvider.flow() = createSuperTaFlow()

/** Whether raising the hand is blocked. */
internal val ToggleStateHolder.state get() = valueFlow
