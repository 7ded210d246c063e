package api.request

import com.google.gson.annotations.SerializedName
/**
 * Serialized field names come from SerializedName, so renaming a property keeps the wire key.
 */
data class ClassReviewRequest(
    @field:SerializedName("reviewValue")
    val review: Int,
    @field:SerializedName("roomId")
    val roomId: String,
    @field:SerializedName("userName")
    val userName: String,
)
