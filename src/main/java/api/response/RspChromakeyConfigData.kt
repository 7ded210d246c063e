package api.response

import json.JsonFieldName

/**
 * Envelope whose nullable "data" holds the chromakey config, possibly absent.
 */
data class RspChromakeyConfigData(
    @JsonFieldName("data")
    val data: RspChromakeyConfig?
)
