package api.response

import json.JsonFieldName

data class MeetingDocDataEntity(
    @JsonFieldName("link")
    val link: String?,
    @JsonFieldName("embedLink")
    val embedLink: String?
) {
    /**
     * Falls back to the plain link only when no embed link was sent; null if neither.
     */
    val preferredLink
        get() = embedLink ?: link
}
