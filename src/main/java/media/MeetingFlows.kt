package media

import kotlinx.coroutines.flow.Flow
import session.connect.CurrentMeetingRepository

/**
 * True while a session is on: SoundLevelDaemon samples the participants' sound levels then.
 */
internal fun CurrentMeetingRepository.speakingFlow(): Flow<Boolean> = getMeetingActiveFlow()
