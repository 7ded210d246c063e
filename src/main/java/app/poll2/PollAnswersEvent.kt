package app.poll2

import json.JsonFieldName

/**
 * The JSON key "answers" maps to pollResults; null entries are allowed.
 */
data class PollAnswersEvent(
    @JsonFieldName("notificationType")
    var notificationType: String,
    @JsonFieldName("pollUid")
    var pollUid: String,
    @JsonFieldName("answers")
    var pollResults: List<Int?>
)
