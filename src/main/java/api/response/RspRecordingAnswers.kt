package api.response

import json.JsonFieldName

/**
 * Outer wrapper; the answers are nested one level deeper under "results".
 */
data class RspRecordingAnswers(
    @JsonFieldName("results")
    val results: RspRecordingAnswersResults
)
