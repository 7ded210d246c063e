/*
 * Gson model that pairs an ok flag with the id read from the JSON key whiteboardId.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class WhiteboardEntity(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("whiteboardId") val id: String
) {
}
