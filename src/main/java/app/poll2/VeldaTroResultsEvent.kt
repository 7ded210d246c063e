package app.poll2

import com.google.gson.annotations.SerializedName
/**
 * @property quizId Идентификатор вопроса
 * @property isSharingResults Статус отображения результатов
 * @property answers Статистика ответов
 * @property rightAnswers Правильный ответ
 */
data class VeldaTroResultsEvent(
    @SerializedName("quizId") val quizId: String,
    @SerializedName("isSharingResults") val isSharingResults: Boolean,
    @SerializedName("answers") val answers: Map<String, String>?,
    @SerializedName("rightAnswers") val rightAnswers: List<String>?
)
