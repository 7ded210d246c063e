package app.poll2

import nk.b_2

/**
 * @property quizId Идентификатор вопроса
 * @property isSharingResults Статус отображения результатов
 * @property answers Статистика ответов
 * @property rightAnswers Правильный ответ
 */
data class VeldaTroResultsEvent(
    @b_2("quizId") val quizId: String,
    @b_2("isSharingResults") val isSharingResults: Boolean,
    @b_2("answers") val answers: Map<String, String>?,
    @b_2("rightAnswers") val rightAnswers: List<String>?
)
