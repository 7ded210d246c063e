/*
 * Gson envelope with an ok flag and the list of notes.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspNoteListEntity(
    @SerializedName("ok")
    val ok: Boolean,
    @SerializedName("notes")
    val notes: List<RspNoteEntity>
)
