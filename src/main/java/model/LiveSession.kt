package model

/** The current meeting's data (class, room, token...), as the class room screen names it. */
typealias LiveSession = app.meeting.event.CurrentMeetingData
