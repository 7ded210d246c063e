/*
 * Wraps the single active flag for discussion mode, compared by that flag alone.
 */
package app.meeting.event

data class DiscussionModeEvent(
    val active: Boolean
)
