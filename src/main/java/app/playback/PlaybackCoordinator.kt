/*
 * Bundles the invite link holder, user and session repositories and playback visibility state,
 * with no behavior of its own.
 */
package app.playback

import app.playback.repository.VisibilityStateHolder
import session.SessionRepository
import user.UserRepository

class PlaybackCoordinator(
    val inviteLinkHolder: ValueHolder,
    val userRepository: UserRepository,
    val sessionRepository: SessionRepository,
    val playbackVisibilityModeRepository: VisibilityStateHolder,
)
