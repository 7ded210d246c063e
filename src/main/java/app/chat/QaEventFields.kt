package app.chat

/** The id of the answer whose verified flag changed, as QaEventHandler names it. */
val QaVerifiedEvent.messageId: String get() = id

/** The id of the question pinned or unpinned, as QaEventHandler names it. */
val QaPinnedEvent.messageId: String get() = id
