/*
 * Holds a note's text, its ISO time string, its room id and its audience list as a request body,
 * with each property sent under its SerializedName key.
 */
package api.request

import com.google.gson.annotations.SerializedName
data class CreateNoteEntityRequest(
    @field:SerializedName("isoTime")
    val isoTime: String,
    @field:SerializedName("noteText")
    val noteText: String,
    @field:SerializedName("roomId")
    val roomId: String,
    @field:SerializedName("audience")
    val audience: List<String>
) {
    /**
     * The label reads ReqCreateNoteEntity and prints isoTime as time.
     */
    override fun toString(): String =
        "ReqCreateNoteEntity(time=$isoTime, noteText=$noteText, roomId=$roomId, audience=$audience)"
}
