/*
 * Holds the nullable enableSoundReactions flag as Gson sets it by reflection; equality and hashing
 * rest on that one field, with null hashing to 0.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class EnableSoundReactions {
	@SerializedName("enableSoundReactions")
	var enableSoundReactions: Boolean? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EnableSoundReactions) return false

		if (enableSoundReactions != other.enableSoundReactions) return false

		return true
	}

	override fun hashCode(): Int {
		return enableSoundReactions?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "EnableSoundReactions(enable=$enableSoundReactions)"
	}


}
