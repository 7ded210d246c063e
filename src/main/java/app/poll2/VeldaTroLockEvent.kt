package app.poll2

import com.google.gson.annotations.SerializedName
/**
 * Quiz lock notification; isLocked defaults to false.
 */
data class VeldaTroLockEvent(
    @SerializedName("quizId")
    var quizId: String,

    @SerializedName("isLocked")
    var isLocked: Boolean = false
)
