/*
 * Gson model for the enableClickableLinksInChat flag that ClickableLinksDeserializer reads; the
 * private setter leaves writes to Gson's reflection, and equals, hashCode and toString depend only
 * on that nullable value.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class EnableClickableLinks {
	@SerializedName("enableClickableLinksInChat")
	var enableClickableLinksInChat: Boolean? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EnableClickableLinks) return false

		if (enableClickableLinksInChat != other.enableClickableLinksInChat) return false

		return true
	}

	override fun hashCode(): Int {
		return enableClickableLinksInChat?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "EnableClickableLinks(enable=$enableClickableLinksInChat)"
	}


}
