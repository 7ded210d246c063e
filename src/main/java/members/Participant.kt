package members

/**
 * The conference tiles' name for a participant row: the same class as [app.members.UiParticipant]
 * (callers read userId, isWelviMex, presenceInfo and extraInfo of its participant).
 */
typealias Participant = app.members.UiParticipant
