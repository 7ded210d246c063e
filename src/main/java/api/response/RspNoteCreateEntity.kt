/*
 * Models a note creation response, where the singular JSON key note fills the notes list.
 */
package api.response

import api.rsp.NoteEntity
import com.google.gson.annotations.SerializedName
data class RspNoteCreateEntity (
    @SerializedName("ok")       var ok       : Boolean = false,
    @SerializedName("note")    var notes     : List<NoteEntity>
)
