/*
 * Gson model for defaultMediaSettings, kept as a raw string that MediaSettingsDeserializer later
 * parses as a JSON array; equality and hashing compare that string as is.
 */
package app.settings

import com.google.gson.annotations.SerializedName
class MediaSettingsData {
	@SerializedName("defaultMediaSettings")
	var defaultMediaSettings: String? = null
		private set



	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MediaSettingsData) return false

		if (defaultMediaSettings != other.defaultMediaSettings) return false

		return true
	}

	override fun hashCode(): Int {
		return defaultMediaSettings?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "MediaSettingsData(settings=$defaultMediaSettings)"
	}


}
