package conference.usecases

import app.participants2.CurrentUserSettingsUseCase
import session.repositories.SessionDataRepository

/**
 * Holds the settings use case and session data repository together.
 */
class SessionDataHolder(
    val sessionService: CurrentUserSettingsUseCase,
    val sessionDataRepository: SessionDataRepository
)
