/*
 * Quiz answers by quiz id; answers may be null when the key is absent.
 */
package app.poll2

import com.google.gson.annotations.SerializedName
data class VeldaTroAnswersEvent(
    @SerializedName("quizId")
    var quizId: String,

    @SerializedName("answers")
    var answers: Map<String, String>? = null,
)
