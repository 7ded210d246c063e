/*
 * Gson wrapper carrying the whiteboard settings under the "settings" key.
 */
package app.whiteboard

import com.google.gson.annotations.SerializedName
data class WhiteboardSettingsEvent(
    @field:SerializedName("settings") val settings: WhiteboardSettings
)
