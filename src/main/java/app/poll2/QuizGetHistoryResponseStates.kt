package app.poll2

import nk.b_2

/**
 * @property locked Статус блокировки ответов
 * @property isSharingResults Статус отображения результатов
 * @property rightAnswers Правильные ответы или null
 */
data class QuizGetHistoryResponseStates(
    @b_2("isLocked") val locked: Boolean,
    @b_2("isSharingResults") val isSharingResults: Boolean,
    @b_2("rightAnswers") val rightAnswers: List<String>?
)
