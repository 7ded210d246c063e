package app.poll2

import nk.b_2

/**
 * @property answers Статистика ответов
 * @property myAnswers Ответы пользователя
 * @property quizId Идентификатор вопроса
 * @property states Состояния
 */
data class QuizGetHistoryResponseEvent(
    @b_2("answers") val answers: Map<String, String>?,
    @b_2("myAnswers") val myAnswers: List<String>?,
    @b_2("quizId") val quizId: String,
    @b_2("states") val states: QuizGetHistoryResponseStates
)
