package app.poll2

import com.google.gson.annotations.SerializedName
/**
 * @property quizId Идентификатор вопроса
 * @property answers Правильный ответ
 */
data class VeldaTroRightAnswersEvent(
    @SerializedName("quizId") val quizId: String,
    @SerializedName("rightAnswers") val answers: List<String>?
)
