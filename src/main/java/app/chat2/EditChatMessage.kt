/*
 * Gson shape of an edit payload: id, text and lastEdited as a raw string.
 */
package app.chat2

import com.google.gson.annotations.SerializedName

data class EditChatMessage(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("lastEdited") val lastEdited: String
)
