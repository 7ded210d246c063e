/*
 * Pairs the meeting and foreground flags that the daemon combines.
 */
package app.background

data class State (
    val inMeeting: Boolean,
    val foreground: Boolean
)
