/*
 * Extension aliases over CurrentMeetingRepository for the meeting data flow, the current
 * connection state and whether that connection is active, each delegating straight to an existing
 * member.
 */
package app.media.daemons

import app.playback2.Connection
import session.connect.CurrentMeetingRepository

// The names the global class mute daemon reads the meeting under.

/** The current meeting's data: a new meeting re-evaluates the class mute. */
internal fun CurrentMeetingRepository.currentMeetingFlow() = currentMeetingRepository.sessionData

/** The class connection: the class mute applies only while it is active ([isEnabled]). */
internal fun CurrentMeetingRepository.getSettings(): Connection = meeting

internal fun Connection.isEnabled() = isActive()
