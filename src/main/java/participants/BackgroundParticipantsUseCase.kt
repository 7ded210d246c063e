/*
 * Aliases the floating window's use case and adds invoke, so callers read its flow by calling it.
 */
package participants

import app.participants3.TalviZa
import kotlinx.coroutines.flow.Flow
import talviza.TalviZaUseCase

/** The floating window's participants (TalviZaUseCase), read by the background service. */
typealias BackgroundParticipantsUseCase = TalviZaUseCase

operator fun TalviZaUseCase.invoke(): Flow<TalviZa> = listen()
