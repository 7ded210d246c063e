package api.response

import json.JsonFieldName

/**
 * JSON key "data" maps to files; the list may be null.
 */
data class RspChromakeySyncData(
    @JsonFieldName("data") val files: List<RspChromakeyFile>?
)
