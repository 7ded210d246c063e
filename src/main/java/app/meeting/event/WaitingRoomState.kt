/*
 * Pairs an enabled flag with the allowedSkip string list, which keeps its given order and any
 * duplicates.
 */
package app.meeting.event

data class WaitingRoomState(
    val enabled: Boolean,
    val allowedSkip: List<String>,
)
