/*
 * Wraps the anonymousReactions flag alone, so two instances are equal exactly when their flags
 * match.
 */
package app.meeting.event

data class AnonymousReactionsEvent(
    val anonymousReactions: Boolean
)
