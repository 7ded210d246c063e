/*
 * Gson maps the JSON key boardId onto boardId, the only field.
 */
package app.whiteboard

import com.google.gson.annotations.SerializedName
data class WhiteboardChangeEvent(
    @SerializedName("boardId") val boardId: String,
)
