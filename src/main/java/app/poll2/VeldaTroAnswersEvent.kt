package app.poll2

import json.JsonFieldName

/**
 * Answers may be null; keys and values are both strings.
 */
data class VeldaTroAnswersEvent(
    @JsonFieldName("quizId")
    var quizId: String,

    @JsonFieldName("answers")
    var answers: Map<String, String>? = null,
)
