package app.chat

/** A message reaction event ({id, reactionId, userName}) is the class SessionInfo. */
typealias MessageReactionEvent = SessionInfo
