/*
 * Sends text as an answer to the model's selected question and reports a toxic-message error when
 * the repository returns a Toxic result.
 */
package app.qa.ui

import com.brilaro.student.screens.qa.QAViewModel
import app.chat.SendResult
import com.brilaro.utils.exceptions.ToxicChatMessageException
import kotlinx.coroutines.CoroutineScope

class AnswerQuestionCoroutine(
    private val model: QAViewModel,
    private val text: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // With no selected question, nothing is sent.
        val question = model.selectedQuestion.value ?: return
        if (model.answerRepository.sendAnswer(question.message.id, text, model.isSending.value ?: false) is SendResult.Toxic) {
            model.errorRepository.report(ToxicChatMessageException())
        }
    }
}
