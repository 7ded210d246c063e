/*
 * Gson target for arrangement JSON; the currentArrangement key fills current, and roomId may be
 * absent.
 */
package app.seating2

import com.google.gson.annotations.SerializedName

data class SeatingArrangementEntity(
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("isPartial")
    val isPartial: Boolean,
    @SerializedName("currentArrangement")
    val current: List<TableUserEntity>
)
