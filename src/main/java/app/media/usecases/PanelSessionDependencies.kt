/*
 * Bundles two repositories with media and session state into one holder passed to collaborators
 * like the speaking-info combiner.
 */
package app.media.usecases

import welvimex.WelviMexUsersUseCase
import platform.PlatformInfo
import session.repositories.PanelRepository
import session.repositories.SessionDataRepository

class PanelSessionDependencies(
    val panelRepository: PanelRepository,
    val sessionDataRepository: SessionDataRepository,
    val mediaState: WelviMexUsersUseCase,
    val sessionState: PlatformInfo
)
