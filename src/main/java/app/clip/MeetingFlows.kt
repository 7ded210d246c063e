package app.clip

import kotlinx.coroutines.flow.Flow
import session.connect.CurrentMeetingRepository

/** True while a session is on; AudioFocusDaemon follows the video clips then. */
internal fun CurrentMeetingRepository.joinedFlow(): Flow<Boolean> = getMeetingActiveFlow()
