/*
 * Gson model whose property discussionMode is filled from the JSON key isDiscussionMode; equality
 * and hashing use only that nullable flag, with null hashing to 0.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class DiscussionMode {
	@SerializedName("isDiscussionMode")
	var discussionMode: Boolean? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DiscussionMode) return false

		if (discussionMode != other.discussionMode) return false

		return true
	}

	override fun hashCode(): Int {
		return discussionMode?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "DiscussionMode(enable=$discussionMode)"
	}


}
