/*
 * Gson model of a participant-state payload in which each field lists the user names for which
 * that state holds.
 */
package app.participant

import com.google.gson.annotations.SerializedName
internal data class ParticipantStateData(
    @SerializedName("unmuted")
    val unmuted: List<String>,
    @SerializedName("videoOff")
    val videoOff: List<String>,
    @SerializedName("micBlocked")
    val micBlocked: List<String>,
    @SerializedName("isSpeakingInDiscussionMode")
    val isSpeakingInDiscussionMode: List<String>,
    @SerializedName("optOutGalleries")
    val optOutGalleries: List<String>,
    @SerializedName("isObservingTables")
    val isObservingTables: List<String>,
)
