package api.response

import json.JsonFieldName

/**
 * Envelope whose "data" is the file content as a string.
 */
data class RspChromakeyFileContentData(
    @JsonFieldName("data") val data: String
)
