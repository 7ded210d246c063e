package api.request

import nk.b_2

data class CreateNoteEntityRequest(
    @field:b_2("isoTime")
    val isoTime: String,
    @field:b_2("noteText")
    val noteText: String,
    @field:b_2("roomId")
    val roomId: String,
    @field:b_2("audience")
    val audience: List<String>
) {
    /**
     * Logged form renames isoTime to "time"; keys on the wire stay as annotated.
     */
    override fun toString(): String =
        "ReqCreateNoteEntity(time=$isoTime, noteText=$noteText, roomId=$roomId, audience=$audience)"
}
