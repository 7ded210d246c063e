/*
 * Gson maps notification JSON keys onto these fields; instructorJoinedTableDuringBreakoutSession
 * fills isInstructorJoined, and sentAt stays an unparsed string.
 */
package app.seating2

import com.google.gson.annotations.SerializedName

data class InstructorJoinedTableEvent(
    @SerializedName("notificationType")
    val notificationType: String,
    @SerializedName("senderUserName")
    val senderUserName: String,
    @SerializedName("instructorJoinedTableDuringBreakoutSession")
    val isInstructorJoined: Boolean,
    @SerializedName("instructorVtgId")
    val instructorVtgId: String,
    @SerializedName("sentAt")
    val sentAt: String
)
