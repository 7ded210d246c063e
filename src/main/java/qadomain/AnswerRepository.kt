/*
 * Wraps QaRepository's answer stream with ChatUseCaseDependencies2 into chat rows, and passes
 * posting an answer straight to SendAnswerUseCase.
 */
package qadomain

import app.chat.ChatItem
import app.chat.SendResult
import app.chat3.QaRepository
import app.chat4.ChatUseCaseDependencies2
import app.chat4.QaAnswersList
import app.chat4.SendAnswerUseCase
import kotlinx.coroutines.flow.Flow

/** One question's answers as rows, and posting an answer to it. */
class AnswerRepository(
    private val qaRepository: QaRepository,
    private val dependencies: ChatUseCaseDependencies2,
    private val sendAnswerUseCase: SendAnswerUseCase,
) {
    /**
     * Each call builds a new QaAnswersList around that thread's answer flow.
     */
    fun getAnswers(threadId: String): Flow<List<ChatItem>> = QaAnswersList(qaRepository.answers(threadId), dependencies)

    /**
     * Errors and results are SendAnswerUseCase's; nothing is caught here.
     */
    suspend fun sendAnswer(questionId: String, text: String, anonymous: Boolean): SendResult =
        sendAnswerUseCase.send(questionId, text, anonymous)
}
