package app.poll2

import json.JsonFieldName

/**
 * Lock defaults to false when isLocked is absent.
 */
data class VeldaTroLockEvent(
    @JsonFieldName("quizId")
    var quizId: String,

    @JsonFieldName("isLocked")
    var isLocked: Boolean = false
)
