package app.participant

import nk.JsonFieldName

/**
 * Each list holds the user names for which that flag is on; users not listed are left out rather
 * than set to false.
 */
internal data class ParticipantStateData(
    @JsonFieldName("unmuted")
    val unmuted: List<String>,
    @JsonFieldName("videoOff")
    val videoOff: List<String>,
    @JsonFieldName("micBlocked")
    val micBlocked: List<String>,
    @JsonFieldName("isSpeakingInDiscussionMode")
    val isSpeakingInDiscussionMode: List<String>,
    @JsonFieldName("optOutGalleries")
    val optOutGalleries: List<String>,
    @JsonFieldName("isObservingTables")
    val isObservingTables: List<String>,
)
