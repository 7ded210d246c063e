package api.response

import json.JsonFieldName

/**
 * Wrapper for a note list; the notes field is non-null, so it must be present.
 */
data class RspNoteListEntity(
    @JsonFieldName("ok")
    val ok: Boolean,
    @JsonFieldName("notes")
    val notes: List<RspNoteEntity>
)
