/*
 * Gson model for the nullable enableEmojiReactions flag; equals and hashCode use only that value,
 * so an absent flag matches another absent one and hashes to 0.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class EnableEmojiReactions {
	@SerializedName("enableEmojiReactions")
	var enableEmojiReactions: Boolean? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EnableEmojiReactions) return false

		if (enableEmojiReactions != other.enableEmojiReactions) return false

		return true
	}

	override fun hashCode(): Int {
		return enableEmojiReactions?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "EnableEmojisReactions(enable=$enableEmojiReactions)"
	}


}
