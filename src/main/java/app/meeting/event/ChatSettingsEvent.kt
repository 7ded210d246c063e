/*
 * Holds only the chatLinksClickable flag, so two instances are equal exactly when their flags
 * match.
 */
package app.meeting.event

data class ChatSettingsEvent(
    val chatLinksClickable: Boolean
)
