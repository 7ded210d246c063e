/*
 * Reports playback as active only when a session exists and its playback flag is true, so a null
 * session gives false.
 */
package session.connect

import app.meeting.event.CurrentMeetingData

class PlaybackActiveCheck(private val session: CurrentMeetingData?) {
    fun isActive(): Boolean = session?.isPlayback == true
}
