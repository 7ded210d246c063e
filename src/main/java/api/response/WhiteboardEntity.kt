package api.response

import json.JsonFieldName

/**
 * The JSON key "whiteboardId" maps to the Kotlin property id.
 */
data class WhiteboardEntity(
    @JsonFieldName("ok") val ok: Boolean,
    @JsonFieldName("whiteboardId") val id: String
) {
}
