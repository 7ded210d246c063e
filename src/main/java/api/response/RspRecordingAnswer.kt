package api.response

import json.JsonFieldName

/**
 * Poll answers per recording; both answer lists are nullable and may be missing, unlike pollId.
 */
data class RspRecordingAnswer(
    @JsonFieldName("email")
    val email: String?,
    @JsonFieldName("pollId")
    val pollId: Int,
    @JsonFieldName("answers")
    val answers: List<String>?,
    @JsonFieldName("studentsAnswers")
    val studentsAnswers: List<RspRecordingStudentAnswer>?
)
