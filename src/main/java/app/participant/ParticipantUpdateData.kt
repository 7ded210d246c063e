/*
 * Gson model of one participant's flags, read as a map value; the update parser inverts isMuted
 * into an unmuted flag.
 */
package app.participant

import com.google.gson.annotations.SerializedName
internal data class ParticipantUpdateData(
    @SerializedName("isMuted")
    val isMuted: Boolean,
    @SerializedName("videoOff")
    val videoOff: Boolean,
    @SerializedName("micBlocked")
    val micBlocked: Boolean,
    @SerializedName("isObservingTables")
    val isObservingTables: Boolean,
    @SerializedName("optOutGalleries")
    val optOutGalleries: Boolean,
    @SerializedName("isSpeakingInDiscussionMode")
    val isSpeakingInDiscussionMode: Boolean,
)
