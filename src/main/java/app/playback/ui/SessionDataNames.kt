package app.playback.ui

import session.repositories.SessionDataRepository

/** The students whose mic the staff blocked, as the unblock job reads them. */
internal val SessionDataRepository.blockedMics get() = blockedMicIds
