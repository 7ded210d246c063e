/*
 * Gson model of one note with an id, a Joda timestamp and the text.
 */
package api.response

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class RspNoteEntity(
    @SerializedName("studentNoteId")
    val id: Long,
    @SerializedName("ts")
    val ts: DateTime,
    @SerializedName("noteText")
    val text: String
)
