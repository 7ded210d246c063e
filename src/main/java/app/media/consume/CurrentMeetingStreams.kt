package app.media.consume

import session.connect.CurrentMeetingRepository

/**
 * The room whose media the consumers ask for (passed on as the consume call's room id); null
 * outside a meeting.
 */
internal fun CurrentMeetingRepository.currentStreamId(): String? = getCurrentMeeting()?.roomId
