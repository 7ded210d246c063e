package app.poll2

import json.JsonFieldName

/**
 * Generic wrapper; data stays null when the payload has no data field.
 */
data class VeldaTroDataEvent<T>(
    @JsonFieldName("data")
    var data: T? = null
)
