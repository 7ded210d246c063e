package app.meeting.event

/**
 * Every field is nullable, so a null field must not be read as false or zero.
 */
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
) {
    // The settings under the names of the SessionDataRepository flows that hold them.
    val isLoading: Boolean? get() = anonymousReactions
    val isCameraOn: Boolean? get() = chatLinksClickable
    val participantCount: Int? get() = maxStudents
    val isHandRaised: Boolean? get() = disabledRaiseHands
    val isMicOn: Boolean? get() = autoUnMuteDalbeTo
    val hasError: Boolean? get() = chatOnlyStaff
    val isFinished: Boolean? get() = qaDisabled
}
