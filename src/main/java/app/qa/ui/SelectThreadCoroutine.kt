/*
 * Makes the given thread the selected question by writing it into selectedQuestion, which
 * AnswerQuestionCoroutine later reads as its answer target.
 */
package app.qa.ui

import com.brilaro.student.screens.qa.QAViewModel
import app.chat.QaThreadData
import kotlinx.coroutines.CoroutineScope

class SelectThreadCoroutine(
    private val model: QAViewModel,
    private val thread: QaThreadData
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        model.selectedQuestion.value = thread
    }
}
