/*
 * Gson model holding the nullable disableQA flag; equality, hash and text all use that one value,
 * and Gson sets it by reflection despite the private setter.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class DisabledQA {
	@SerializedName("disableQA")
	var disableQA: Boolean? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DisabledQA) return false

		if (disableQA != other.disableQA) return false

		return true
	}

	override fun hashCode(): Int {
		return disableQA?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "DisabledQA(disabled=$disableQA)"
	}


}
