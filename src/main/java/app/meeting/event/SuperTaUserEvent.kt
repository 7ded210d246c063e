/*
 * Carries one userId string, and equality compares that id alone.
 */
package app.meeting.event

data class SuperTaUserEvent(
    val userId: String
)
