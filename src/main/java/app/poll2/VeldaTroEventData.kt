package app.poll2

import json.JsonFieldName

data class VeldaTroEventData(
    @JsonFieldName("answerOptions")
    var answerOptions: List<String>? = null,

    @JsonFieldName("id")
    var id: String,

    @JsonFieldName("multiple")
    var multiple: Boolean = false,

    @JsonFieldName("pictureUrl")
    var pictureUrl: String? = null,

    @JsonFieldName("pollUid")
    var uid: String,

    @JsonFieldName("title")
    var title: String,

    @JsonFieldName("type")
    var type: String,
)
