/*
 * Holds one enabled flag for the chat-only-to-staff setting, compared by that flag only.
 */
package app.meeting.event

data class ChatOnlyToStaffEvent(
    val enabled: Boolean
)
