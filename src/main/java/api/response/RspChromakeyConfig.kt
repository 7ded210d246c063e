package api.response

import json.JsonFieldName

/**
 * Chromakey feature flags; all fields are non-null, and storageModified is a Long value.
 */
data class RspChromakeyConfig(
    @JsonFieldName("enabled")
    val enabled: Boolean,
    @JsonFieldName("allowBlur")
    val allowBlur: Boolean,
    @JsonFieldName("allowColor")
    val allowColor: Boolean,
    @JsonFieldName("allowUpload")
    val allowUpload: Boolean,
    @JsonFieldName("allowBuiltin")
    val allowBuiltin: Boolean,
    @JsonFieldName("storageModified")
    val storageModified: Long
)
