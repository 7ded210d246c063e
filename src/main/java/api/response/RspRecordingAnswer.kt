/*
 * Gson model of one poll's answers, with an optional email, answer list and per-student answers.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspRecordingAnswer(
    @SerializedName("email")
    val email: String?,
    @SerializedName("pollId")
    val pollId: Int,
    @SerializedName("answers")
    val answers: List<String>?,
    @SerializedName("studentsAnswers")
    val studentsAnswers: List<RspRecordingStudentAnswer>?
)
