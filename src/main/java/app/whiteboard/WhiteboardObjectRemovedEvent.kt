/*
 * Lists the ids of removed objects, which Gson reads from the key ids.
 */
package app.whiteboard

import com.google.gson.annotations.SerializedName
data class WhiteboardObjectRemovedEvent(
    @SerializedName("ids") val ids: List<String>
)
