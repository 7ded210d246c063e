package app.reaction

import json.JsonFieldName

/**
 * reaction is nullable, so a missing type decodes without failing.
 */
data class ReactionData(
    @JsonFieldName("authorUserName")
    val authorUserName: String,
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("reaction")
    val reaction: String?,
)
