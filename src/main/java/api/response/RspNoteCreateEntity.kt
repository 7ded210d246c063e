package api.response

import nk.b_2

/**
 * JSON key note maps to the list notes, which has no default.
 */
data class RspNoteCreateEntity (
    @b_2("ok")       var ok       : Boolean = false,
    @b_2("note")    var notes     : List<NoteEntity>
)
