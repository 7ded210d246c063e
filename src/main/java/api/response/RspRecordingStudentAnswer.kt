package api.response

import json.JsonFieldName

/**
 * One student's answers, keyed by email; both fields must be present.
 */
data class RspRecordingStudentAnswer(
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("answers")
    val answers: List<String>
)
