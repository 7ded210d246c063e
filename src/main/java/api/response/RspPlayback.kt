package api.response

import json.JsonFieldName

/**
 * Every field defaults to null, so any of them may be absent from the response and it still
 * parses.
 */
data class RspPlayback(
    @JsonFieldName("ok")
    val ok: Boolean? = null,
    @JsonFieldName("roomId")
    val roomId: String? = null,
    @JsonFieldName("src")
    val src: String? = null,
    @JsonFieldName("url")
    val url: String? = null,
    @JsonFieldName("metadata")
    val metadata: String? = null,
    @JsonFieldName("hls")
    val hls: String? = null,
    @JsonFieldName("subtitle")
    val subtitle: String? = null,
    @JsonFieldName("isPrivate")
    val isPrivate: Boolean? = null
)
