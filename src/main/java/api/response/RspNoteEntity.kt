package api.response

import json.JsonFieldName
import org.joda.time.DateTime

/**
 * Note as sent by the server; "studentNoteId" and "noteText" map to shorter property names.
 */
data class RspNoteEntity(
    @JsonFieldName("studentNoteId")
    val id: Long,
    @JsonFieldName("ts")
    val ts: DateTime,
    @JsonFieldName("noteText")
    val text: String
)
