package api.response

import json.JsonFieldName

/**
 * Chromakey file entry: a name paired with a Long time value.
 */
data class RspChromakeyFile(
    @JsonFieldName("name") val name: String,
    @JsonFieldName("time") val time: Long
)
