package api.request

import nk.b_2

/**
 * Serialized field names come from b_2, so renaming a property keeps the wire key.
 */
data class ClassReviewRequest(
    @field:b_2("reviewValue")
    val review: Int,
    @field:b_2("roomId")
    val roomId: String,
    @field:b_2("userName")
    val userName: String,
)
