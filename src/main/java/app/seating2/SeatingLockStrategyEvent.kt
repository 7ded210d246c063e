/*
 * Gson target holding the isLocked flag and an optional roomId.
 */
package app.seating2

import com.google.gson.annotations.SerializedName

data class SeatingLockStrategyEvent(
    @SerializedName("isLocked")
    val isLocked: Boolean,
    @SerializedName("roomId")
    val roomId: String?
)
