package app.poll2

import nk.b_2

/**
 * @property quizId Идентификатор вопроса
 * @property answers Правильный ответ
 */
data class VeldaTroRightAnswersEvent(
    @b_2("quizId") val quizId: String,
    @b_2("rightAnswers") val answers: List<String>?
)
