/*
 * Wraps the single anonymousQa flag as its own value, compared by that flag alone.
 */
package app.meeting.event

data class AnonymousQaEvent(
    val anonymousQa: Boolean
)
