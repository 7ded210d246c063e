package playback.daemons

import session.connect.CurrentMeetingRepository

/** The room name the playback entry is requested for (PlayRecordingDaemon's name for getMeetingId). */
fun CurrentMeetingRepository.getSessionId(): String = getMeetingId()
