package app.poll2

import com.google.gson.annotations.SerializedName
/**
 * @property locked Статус блокировки ответов
 * @property isSharingResults Статус отображения результатов
 * @property rightAnswers Правильные ответы или null
 */
data class QuizGetHistoryResponseStates(
    @SerializedName("isLocked") val locked: Boolean,
    @SerializedName("isSharingResults") val isSharingResults: Boolean,
    @SerializedName("rightAnswers") val rightAnswers: List<String>?
)
