/*
 * Raw whiteboard payload; mode is a free string read by WhiteboardEventParser.
 */
package whiteboard.annotation

import com.google.gson.annotations.SerializedName

data class WhiteboardEventData(
    @SerializedName("active") val active: Boolean,
    @SerializedName("mode") val mode: String,
)
