/*
 * Extension names over CurrentMeetingRepository: a flow of whether a meeting is active, the
 * connection state's value as read on each access, and a property form of isActive().
 */
package app.media.daemons

import app.playback2.Connection
import kotlinx.coroutines.flow.Flow
import session.connect.CurrentMeetingRepository

// The names the producing daemon reads the meeting under.

/** Whether a meeting is held: the camera and microphone are produced only then. */
internal fun CurrentMeetingRepository.ioDispatcher(): Flow<Boolean> = getMeetingActiveFlow()

/** The class connection's current state. */
internal val CurrentMeetingRepository.meeting: Connection get() = currentMeetingRepository.connectionState.value

internal val Connection.isActive: Boolean get() = isActive()
