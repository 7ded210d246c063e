/*
 * Wraps a non-null SessionMediaSettings so it travels as a value of its own.
 */
package app.meeting.event

data class MediaSettingsEvent(
    val mediaSettings: SessionMediaSettings
)
