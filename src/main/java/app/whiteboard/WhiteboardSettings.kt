/*
 * Gson-mapped whiteboard restrictions; either flag may be missing from JSON and then reads as
 * null.
 */
package app.whiteboard

import com.google.gson.annotations.SerializedName
data class WhiteboardSettings(
    @field:SerializedName("forbidModifying") val forbidModifying: Boolean?,
    @field:SerializedName("forbidAdding") val forbidAdding: Boolean?
)
