package app.whiteboard

import nk.b_2

/**
 * Both flags are nullable, so an absent key deserializes to null, not false.
 */
data class WhiteboardSettings(
    @field:b_2("forbidModifying") val forbidModifying: Boolean?,
    @field:b_2("forbidAdding") val forbidAdding: Boolean?
)
