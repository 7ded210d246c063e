package api.response

import json.JsonFieldName

data class UserEntity @JvmOverloads constructor(
    @JsonFieldName("streamId") val streamId: String? = null,
    @JsonFieldName("screenStreamId") val screenStreamId: String? = null,
    @JsonFieldName("requestStreamId") val requestStreamId: String? = null,
    @JsonFieldName("streamToken") val streamToken: String? = null,
    @JsonFieldName("screenStreamToken") val screenStreamToken: String? = null,
    @JsonFieldName("requestStreamToken") val requestStreamToken: String? = null,
    @JsonFieldName("msAuthToken") val msAuthToken: String? = null,
    @JsonFieldName("globalSubscribeToken") val globalSubscribeToken: String? = null
)
