package app.poll2

import com.google.gson.annotations.SerializedName
/**
 * @property answers Статистика ответов
 * @property myAnswers Ответы пользователя
 * @property quizId Идентификатор вопроса
 * @property states Состояния
 */
data class QuizGetHistoryResponseEvent(
    @SerializedName("answers") val answers: Map<String, String>?,
    @SerializedName("myAnswers") val myAnswers: List<String>?,
    @SerializedName("quizId") val quizId: String,
    @SerializedName("states") val states: QuizGetHistoryResponseStates
)
