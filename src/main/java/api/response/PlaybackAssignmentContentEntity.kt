/*
 * Gson model of one class's assignment content, with filter and edit access flags and its rows.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackAssignmentContentEntity(
    @SerializedName("belongsToClassId")
    val belongsToClassId: Int,
    @SerializedName("filtered")
    val filtered: Boolean,
    @SerializedName("hasEditAccess")
    val hasEditAccess: Boolean,
    @SerializedName("rows")
    val rows: List<AssignmentContentDataEntity>
)
