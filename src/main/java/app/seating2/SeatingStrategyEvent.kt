/*
 * Gson reads the vtgSeatsStrategy key into strategy, alongside an optional roomId.
 */
package app.seating2

import api.rsp.SeatingStrategy
import com.google.gson.annotations.SerializedName

data class SeatingStrategyEvent(
    @SerializedName("vtgSeatsStrategy")
    val strategy: SeatingStrategy,
    @SerializedName("roomId")
    val roomId: String?
)
