/*
 * Gson model for the nullable k12Restrictions flag read by K12RestrictionsDeserializer; equals,
 * hashCode and toString all depend on that single value alone.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class K12Restrictions {
	@SerializedName("k12Restrictions")
	var k12Restrictions: Boolean? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is K12Restrictions) return false

		if (k12Restrictions != other.k12Restrictions) return false

		return true
	}

	override fun hashCode(): Int {
		return k12Restrictions?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "K12Restrictions(enable=$k12Restrictions)"
	}


}
