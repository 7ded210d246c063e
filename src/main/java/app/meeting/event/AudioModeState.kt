/*
 * Pairs an enabled flag with a list of available strings, which keeps their given order and any
 * duplicates.
 */
package app.meeting.event

data class AudioModeState(
    val enabled: Boolean,
    val available: List<String>,
)
