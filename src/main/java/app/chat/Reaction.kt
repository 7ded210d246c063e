package app.chat

/** A reaction to a chat message (like, smile, dislike, fire, question). */
typealias Reaction = ParticipantRole
