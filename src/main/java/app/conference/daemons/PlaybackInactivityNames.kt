/*
 * Extension accessors that adapt the sound-level and meeting repositories into the flows the
 * playback inactivity check reads, including a polled list of speaking users.
 */
package app.conference.daemons

import app.media2.SoundLevelRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import session.connect.CurrentMeetingRepository
import sound.SoundLevel

// The names PlaybackInactivityTimeoutDaemon reads its sources by.

/**
 * The users whose measured level counts as speaking (SoundLevel.isActive), read at the pace the
 * sound level daemon measures them.
 */
internal val SoundLevelRepository.speakingUsers: Flow<List<String>>
    get() = flow {
        // The flow is cold and never ends on its own: each collector gets its own loop, which
        // stops only when that collector is cancelled. The first list comes at once, then one
        // about every 33 ms (roughly 30 a second), sent even when the list is unchanged.
        while (true) {
            emit(analyzers.keys.filter { SoundLevel.isActive(userValue(it)) })
            delay(33)
        }
    }

/** Whether this user is in a class. */
internal fun CurrentMeetingRepository.observeInMeeting(): Flow<Boolean> = inMeetingFlow()

/** Whether the class this user is in is a playback room. */
internal val CurrentMeetingRepository.isPlayback: Flow<Boolean>
    get() = meetingState.map { it?.isPlayback ?: false }
