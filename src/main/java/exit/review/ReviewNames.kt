package exit.review

import avatar.ParticipantDisplayData
import session.connect.CurrentMeetingRepository

/** The participant's display name, under the name the name collectors read it by. */
internal fun ParticipantDisplayData.value(): String? = name()

/** The user in the current meeting: the stream id the meeting was joined with ("" outside a meeting). */
internal fun CurrentMeetingRepository.currentUserId(): String = getCurrentMeeting()?.userStreamId ?: ""
