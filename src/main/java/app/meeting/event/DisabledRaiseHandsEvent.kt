/*
 * Wraps one disabled flag for raising hands, compared by that flag alone.
 */
package app.meeting.event

data class DisabledRaiseHandsEvent(
    val disabled: Boolean
)
