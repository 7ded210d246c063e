package api.request

import nk.b_2

/**
 * Body naming a class by both numeric id and name.
 */
data class PlaybackResetLinksRequest(
    @field:b_2("classId")
    val classId: Int,
    @field:b_2("className")
    val className: String
)
