package app.network.parsing

import json.JsonFieldName

/**
 * Payload of a new publisher event; streamInfo gives the flags for which media it carries.
 */
data class NewPublisherData(
    @JsonFieldName("streamId")
    val streamId: String,
    @JsonFieldName("streamInfo")
    val streamInfo: StreamInfoData
)
