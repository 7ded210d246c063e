/*
 * Gathers raw session setting values into one object, each field nullable so any subset may be
 * null while the others hold values.
 */
package app.meeting.event

data class CombinedSessionConfigData(
    val maxStudents: Int?,
    val chatLinksClickable: Boolean?,
    val mediaSettings: SessionMediaSettings?,
    val anonymousReactions: Boolean?,
    val disabledRaiseHands: Boolean?,
    val autoUnMuteDalbeTo: Boolean?,
    val discussionMode: Boolean?,
    val chatOnlyStaff: Boolean?,
    val qaDisabled: Boolean?
)
