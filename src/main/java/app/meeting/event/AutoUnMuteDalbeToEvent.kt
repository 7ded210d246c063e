package app.meeting.event

/** The auto-unmute-on-raised-hand setting as the session settings converter emits it. */
typealias AutoUnMuteDalbeToEvent = AutoUnMuteDalbeTo
