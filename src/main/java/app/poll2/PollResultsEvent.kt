package app.poll2

import json.JsonFieldName

/**
 * Results arrive with the poll uid; visible defaults to false when omitted.
 */
data class PollResultsEvent(
    @JsonFieldName("notificationType")
    var notificationType: String,

    @JsonFieldName("pollUid")
    var pollUid: String,


    @JsonFieldName("pollResults")
    var pollResults: MutableList<PollResult>,

    @JsonFieldName("visible")
    var visible: Boolean = false,

    ) {

    /**
     * Every field has a default, so a result with missing keys still deserializes.
     */
    data class PollResult(
        @JsonFieldName("text")
        val text: String? = null,
        @JsonFieldName("value")
        val value: Int = 0,
        @JsonFieldName("selected")
        val selected: Boolean = false
    )

}
