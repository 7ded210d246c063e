/*
 * Gson model of one student's email and chosen answers.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspRecordingStudentAnswer(
    @SerializedName("email")
    val email: String,
    @SerializedName("answers")
    val answers: List<String>
)
