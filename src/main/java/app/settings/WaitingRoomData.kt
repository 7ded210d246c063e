/*
 * Gson model for the waiting-room payload: a nullable enabled flag plus
 * allowedSkippingWaitingRoom, a raw string that WaitingRoomDeserializer parses as a JSON array.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class WaitingRoomData {
	@SerializedName("waitingRoomEnabled")
	var waitingRoomEnabled: Boolean? = null
		private set

	@SerializedName("allowedSkippingWaitingRoom")
	var allowedSkippingWaitingRoom: String? = null
		private set


	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WaitingRoomData) return false

		if (waitingRoomEnabled != other.waitingRoomEnabled) return false
		if (allowedSkippingWaitingRoom != other.allowedSkippingWaitingRoom) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines both fields with the usual 31 multiplier; e.g. enabled true with a null list
		// gives 31 * 1231 + 0 = 38161.
		var result = waitingRoomEnabled?.hashCode() ?: 0
		result = 31 * result + (allowedSkippingWaitingRoom?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "WaitingRoomData(enable=$waitingRoomEnabled, skipping=$allowedSkippingWaitingRoom)"
	}


}
