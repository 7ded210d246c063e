/*
 * Holds the Q&A pane's state and turns user actions into sends through the repositories and use
 * cases. The init block starts coroutines in viewModelScope. They mirror the pane's open flag,
 * merge the thread list with the current selection, mark each newly selected thread read, and
 * build the pane state from the disabled flag, the selection and that thread's answers.
 * selectedQuestion is the shared input that drives three of those pipelines. Sends report toxic
 * results to errorRepository and otherwise leave updates to the observed flows.
 */
package com.brilaro.student.screens.qa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chat3.QaRepository
import com.brilaro.utils.exceptions.ToxicChatMessageException
import errors.ErrorRepository
import engagement2.Engagement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import qadomain.AnswerRepository
import qadomain.QaSessionSource
import app.chat4.SendAnswerUseCase
import qadomain.SendQuestionUseCase
import app.chat4.DownloadFileUseCase
import app.chat.QaThreadData
import app.chat.SendResult
import app.chat.ChatItem
import app.qa.ui.AnswerQuestionCoroutine
import app.qa.ui.QaAnswerItem
import app.qa.ui.QaQuestionItem
import app.qa.ui.QaThreadsUiData
import session.repositories.SessionDataRepository
import engagement.EngagementSender

class QAViewModel(
    val qaSessionSource: QaSessionSource,
    private val sendQuestionUseCase: SendQuestionUseCase,
    val answerRepository: AnswerRepository,
    val sendAnswerUseCase: SendAnswerUseCase,
    private val chatRepository: QaRepository,
    private val sessionDataRepository: SessionDataRepository,
    private val analytics: EngagementSender,
    val settingsRepository: DownloadFileUseCase,
    val errorRepository: ErrorRepository
) : ViewModel() {

    private val questionsData = MutableLiveData<QaThreadsUiData>()
    val questions: LiveData<QaThreadsUiData> = questionsData

    private val stateData = MutableLiveData<QAState>()
    val state: LiveData<QAState> = stateData

    /**
     * Public and writable, so any caller can change the selection that the list, the read marking
     * and the pane state all follow.
     */
    val selectedQuestion = MutableStateFlow<QaThreadData?>(null)

    private val isRightPaneOpen = MutableLiveData(false)
    val rightPaneOpenState: LiveData<Boolean> = isRightPaneOpen

    private val isSendingData = MutableLiveData(false)
    val isSending: LiveData<Boolean> = isSendingData

    /** Whether the class allows anonymous Q&A (its allowAnonymousQA setting): the answer box's switch shows only then. */
    val anonymousAllowed: LiveData<Boolean> = sessionDataRepository.isAnonymousQa.asLiveData()

    init {

        viewModelScope.launch {
            // Sent once per ViewModel instance, in its own coroutine so init does not wait on it.
            analytics.dispatch(Engagement.Rest.ParamsRest("select", "qna", mapOf("ui" to "right-pane")))
        }

        viewModelScope.launch {
            sessionDataRepository.rightPaneOpen.collect {
                isRightPaneOpen.value = it
                // Closing the pane resets the sending flag, so a true value does not outlive the
                // close.
                if (!it)
                    isSendingData.value = false
            }
        }

        viewModelScope.launch {
            // combine waits for both sources to emit once; selectedQuestion starts at null, so the
            // first list appears as soon as the session source emits, with nothing selected.
            combine(qaSessionSource(), selectedQuestion) { threads, selected ->
                QaThreadsUiData(threads, selected)
            }.collect(questionsData::setValue)
        }

        // Opening a thread marks it as read
        viewModelScope.launch {
            selectedQuestion.collect {
                if (it != null) {
                    // Runs for each new non-null selection; clearing the selection to null marks
                    // nothing.
                    chatRepository.markAsRead(it.qa.sid)
                }
            }
        }

        // Whenever the class has Q&A disabled the pane is forced to Exit, and flatMapLatest drops
        // the inner answer subscription until it is enabled again.
        viewModelScope.launch {
            sessionDataRepository.isQaDisabled
                .flatMapLatest {
                    if (it)
                        flowOf(QAState.Exit)
                    else {
                        selectedQuestion.flatMapLatest { data ->
                            isSendingData.value = false
                            if (data == null) {
                                // No selection yields Empty, while Exit is kept for disabled Q&A.
                                flowOf(QAState.Empty)
                            } else {
                                // Rebuilds the list whenever answers or the links-clickable setting
                                // change, so every item carries the current value.
                                combine(
                                    answerRepository.getAnswers(data.qa.sid),
                                    sessionDataRepository.isChatLinksClickable
                                ) { answers, enabled ->
                                    // The question comes first, followed by its answers
                                    val items = ArrayList<Any>()
                                    items.add(QaQuestionItem(data, enabled))
                                    items.addAll(answers.map { answer -> QaAnswerItem(answer, enabled) })
                                    // For a question with three answers, items holds four entries:
                                    // index 0 is the question and 1 to 3 are the answers in the
                                    // order getAnswers delivers them.
                                    QAState.Data(items, data)
                                }
                            }
                        }
                    }
                }.collect(stateData::setValue)
        }
    }

    /** The forum file downloads go through the same use case as the share. */
    val downloadFileUseCase: DownloadFileUseCase get() = settingsRepository

    /** Answers the selected question; a toxic answer is reported like a toxic question. */
    fun postQaAnswer(text: String, isAnonymous: Boolean) {
        viewModelScope.launch {
            // Nothing is sent when no thread is selected; the coroutine just ends.
            val question = selectedQuestion.value ?: return@launch
            // Results other than Toxic are ignored, and nothing here sets the state directly.
            if (answerRepository.sendAnswer(question.message.id, text, isAnonymous) is SendResult.Toxic) {
                errorRepository.log(ToxicChatMessageException())
            }
        }
    }

    /**
     * Builds an AnswerQuestionCoroutine from this ViewModel and the text, then invokes it with
     * viewModelScope, suspending the caller until it returns.
     */
    suspend fun answerQuestionCoroutine(text: String) = AnswerQuestionCoroutine(this, text)(viewModelScope)

    /** Opens [thread] (null: none), which marks it read. */
    fun selectThreadCoroutine(thread: QaThreadData?) {
        // Selecting the already selected thread changes nothing, because a StateFlow drops equal
        // values, so the thread is not marked read again and its list is not rebuilt.
        selectedQuestion.value = thread
    }

    suspend fun sendQuestion(
        message: String,
        roomSid: String,
        postAnonymously: Boolean
    ) {
        // Runs in the caller's coroutine rather than viewModelScope, so cancelling the caller
        // cancels the send; only a Toxic result has an effect.
        when (sendQuestionUseCase(
            message,
            roomSid,
            postAnonymously
        )) {
            is SendResult.Toxic -> {
                errorRepository.log(ToxicChatMessageException())
            }
            else -> {
            }
        }
    }
}
