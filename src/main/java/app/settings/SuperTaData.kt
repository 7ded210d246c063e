/*
 * Gson model mapping the JSON key superTA to a nullable string; equals and hashCode compare only
 * that string, and toString prints it.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class SuperTaData {
	@SerializedName("superTA")
	var superTa: String? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SuperTaData) return false

		if (superTa != other.superTa) return false

		return true
	}

	override fun hashCode(): Int {
		return superTa?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "SuperTaData(enable=$superTa)"
	}


}
