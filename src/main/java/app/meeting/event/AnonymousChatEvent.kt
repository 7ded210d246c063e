/*
 * Wraps the single anonymousChat flag as its own value, compared by that flag alone.
 */
package app.meeting.event

data class AnonymousChatEvent(
    val anonymousChat: Boolean
)
