/*
 * Gson target for the raise-hands payload field, read by DisabledRaiseHandsDeserializer; equals
 * and hashCode compare only the flag, so two absent values are equal and each hashes to 0.
 */
package app.settings

import com.google.gson.annotations.SerializedName
/**
 * Wraps the "disableDalbeToMode" flag; null means the field was absent, not false.
 */
class DisabledRaiseHands {
	@SerializedName("disableDalbeToMode")
	var disableDalbeToMode: Boolean? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DisabledRaiseHands) return false

		if (disableDalbeToMode != other.disableDalbeToMode) return false

		return true
	}

	override fun hashCode(): Int {
		return disableDalbeToMode?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "DisabledRaiseHands(disabled=$disableDalbeToMode)"
	}


}
