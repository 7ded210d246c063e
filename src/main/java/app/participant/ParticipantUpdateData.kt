package app.participant

import nk.JsonFieldName

/**
 * One user's full set of flags; isMuted is the inverse of the unmuted list in
 * ParticipantStateData.
 */
internal data class ParticipantUpdateData(
    @JsonFieldName("isMuted")
    val isMuted: Boolean,
    @JsonFieldName("videoOff")
    val videoOff: Boolean,
    @JsonFieldName("micBlocked")
    val micBlocked: Boolean,
    @JsonFieldName("isObservingTables")
    val isObservingTables: Boolean,
    @JsonFieldName("optOutGalleries")
    val optOutGalleries: Boolean,
    @JsonFieldName("isSpeakingInDiscussionMode")
    val isSpeakingInDiscussionMode: Boolean,
)
