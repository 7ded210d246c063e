/*
 * Gson reads objectsList as a String-keyed map of history objects, and settings may be null.
 */
package app.whiteboard

import com.google.gson.annotations.SerializedName
data class WhiteboardHistoryEvent(
    @SerializedName("objectsList") val items: Map<String, HistoryObject>,
    @SerializedName("settings") val settings: WhiteboardSettings?
)
