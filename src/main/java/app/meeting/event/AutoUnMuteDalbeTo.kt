/*
 * Wraps one enabled flag under the AutoUnMuteDalbeTo name, compared by that flag only.
 */
package app.meeting.event

data class AutoUnMuteDalbeTo(
    val enabled: Boolean
)
