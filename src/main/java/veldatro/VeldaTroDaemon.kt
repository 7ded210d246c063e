/*
 * Keeps a quiz repository in step with socket quiz events. execute builds one listener per event
 * kind from the converters, and each listener writes into VeldaTroRepository state: the current
 * entry, lock flags, the results map or the user's own answers. The listeners are then handed to
 * the event bus, paired with their event names. Initial data for the quiz-on event goes through
 * onEventInitialData, which starts the quiz, fetches its history with a socket request and applies
 * it through updateVeldaTro. Every map update made in this class runs under the repository's lock
 * and replaces the whole map with a modified copy.
 */
package veldatro

import app.daemon.DaemonTask
import app.json.toJson
import app.poll.QuizAnswersSummaryEvent
import app.poll.QuizHistoryRequest
import app.poll.QuizLockResultsEvent
import app.poll.QuizRightAnswersEvent
import app.poll.QuizShareResultsClearEvent
import app.poll.QuizShareResultsEvent
import app.poll.QuizzesModeOffEvent
import app.poll.QuizzesModeOnEvent
import app.poll2.VeldaTroEntryData
import app.poll2.VeldaTroEvent
import app.poll2.VeldaTroResultsData
import app.poll2.VeldaTroResultsEvent
import app.poll2.VeldaTroType
import app.poll2.QuizGetHistoryResponseEvent
import app.polls.VeldaTroRepository
import app.socket2.SocketEventData
import app.socket2.eventListener
import app.socket2.toListener
import com.google.gson.internal.f_2
import com.shazzle.codegen.daggermodules.AssistedDaemon
import data.converters.VeldaTroAnswersConverter
import data.converters.VeldaTroLockConverter
import data.converters.VeldaTroResponseMapper
import data.converters.VeldaTroResultsConverter
import data.converters.VeldaTroRightAnswersConverter
import data.converters.VeldaTroStartConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import usecase.ClassEventsUseCase
import kotlin.concurrent.withLock

/**
 * Daemon task whose constructor takes the converters that turn socket data into typed events, and
 * the repository those events are written into.
 */
@AssistedDaemon(clz = DaemonTask::class)
class VeldaTroDaemon(
    val eventBus: ClassEventsUseCase,
    val veldaTroStartFlow: VeldaTroStartConverter,
    val veldaTroRepository: VeldaTroRepository,
    val veldaTroLockFlow: VeldaTroLockConverter,
    val veldaTroResultsFlow: VeldaTroResultsConverter,
    val responseMapper: VeldaTroResponseMapper,
    val veldaTroAnswersFlow: VeldaTroAnswersConverter,
    val veldaTroRightAnswersFlow: VeldaTroRightAnswersConverter,
    val veldaTroStopFlow: f_2,
): DaemonTask {

    override fun isEnabled() = true

    override suspend fun execute(scope: CoroutineScope) {
        val start = scope.toListener(veldaTroStartFlow, ::onVeldaTroStart)
        // The stop listener only clears the current quiz entry to null, and lock flags and results
        // stay as they are.
        val stop = scope.toListener<Unit>(veldaTroStopFlow) { veldaTroRepository.current.update { null } }
        val lock = scope.toListener(veldaTroLockFlow) {
            // A null parse result is ignored here and in the other null-checking listeners.
            if (it == null) return@toListener
            veldaTroRepository.setLock(it.quizId, it.isLocked)
        }
        val results = scope.toListener(veldaTroResultsFlow, ::onVeldaTroResults)
        val answers = scope.toListener(veldaTroAnswersFlow) {
            if (it == null) return@toListener
            veldaTroRepository.lock.withLock {
                veldaTroRepository.results.update { r ->
                    r.toMutableMap().apply {
                        // This only patches an entry that is already present for the quiz. If quiz
                        // "q2" has no results entry yet, the copied map is returned unchanged, so
                        // an answer summary that arrives before shared results is dropped. A null
                        // answers field resets the stored results to an empty map, while
                        // rightAnswers and show are kept.
                        val item = get(it.quizId) ?: return@apply
                        put(it.quizId, item.copy(results = it.answers ?: mapOf()))
                    }
                }
            }
        }
        val rightAnswers = scope.toListener(veldaTroRightAnswersFlow) {
            if (it == null) return@toListener
            veldaTroRepository.lock.withLock {
                veldaTroRepository.results.update { r ->
                    r.toMutableMap().apply {
                        // Same patching rule as the answers listener, replacing only rightAnswers,
                        // and a null list becomes an empty list.
                        val item = get(it.quizId) ?: return@apply
                        put(it.quizId, item.copy(rightAnswers = it.answers ?: listOf()))
                    }
                }
            }
        }
        // The share-results clear event is handled by the results handler as well
        val sharingClearEvent = scope.toListener(veldaTroResultsFlow, ::onVeldaTroResults)
        eventBus.collectInitialData(scope, ::onEventInitialData)
        // listOfNotNull drops any pair for which eventListener returns null before the list is
        // published.
        eventBus.publishEvents(
            listOfNotNull(
                *arrayOf(
                    eventListener(QuizzesModeOnEvent, start),
                    eventListener(QuizzesModeOffEvent, stop),
                    eventListener(QuizLockResultsEvent, lock),
                    eventListener(QuizShareResultsEvent, results),
                    eventListener(QuizAnswersSummaryEvent, answers),
                    eventListener(QuizRightAnswersEvent, rightAnswers),
                    eventListener(QuizShareResultsClearEvent, sharingClearEvent)
                )
            ),
            false
        )
    }

    suspend fun onEventInitialData(event: String, data: SocketEventData) {
        // Only quiz-on initial data is handled, and every other event name is ignored.
        if(event == QuizzesModeOnEvent.name) {
            val startEvent = veldaTroStartFlow.parse2(data)
            // This call runs before the null check because onVeldaTroStart returns early on null
            // itself. On null no history is requested.
            onVeldaTroStart(startEvent)
            if (startEvent == null) return
            // History is requested for any non-null start event, even one whose type
            // onVeldaTroStart rejected. For a start event that is in playback mode and already
            // played, onVeldaTroStart has already sent this request, so it goes out twice.
            val body = QuizHistoryRequest(quizId = startEvent.data.id)
            val result = veldaTroRepository.api.socket.request("QuizGetHistory", toJson(body))

            updateVeldaTro(responseMapper.parse(result))
        }
    }

    fun updateVeldaTro(event: QuizGetHistoryResponseEvent?){

        // A null parse of the history response leaves the repository untouched.
        if (event == null) return

        veldaTroRepository.setLock(
            quizId = event.quizId,
            isLocked = event.states.locked
        )

        // Null rightAnswers and answers become empty collections, so a history response always
        // writes a full result entry, unlike the patch listeners in execute.
        veldaTroRepository.setResult(
            quizId = event.quizId,
            value = VeldaTroResultsData(
                rightAnswers = event.states.rightAnswers ?: listOf(),
                results = event.answers ?: mapOf(),
                show = event.states.isSharingResults
            )
        )

        // Stores this user's own answers per quiz, and a null myAnswers overwrites any earlier
        // entry with an empty list.
        veldaTroRepository.lock.withLock {
            veldaTroRepository.answers.update {
                it.toMutableMap().apply {
                    put(event.quizId, event.myAnswers ?: listOf())
                }
            }
        }
    }


    /**
     * Handles both share-results and share-results-clear events. It writes a whole new result
     * entry, so fields missing from the event are reset to empty rather than kept.
     */
    fun onVeldaTroResults(event: VeldaTroResultsEvent?) {
        val newEvent = event ?: return

        veldaTroRepository.setResult(
            quizId = newEvent.quizId,
            value = VeldaTroResultsData(
                rightAnswers = newEvent.rightAnswers ?: listOf(),
                results = newEvent.answers ?: mapOf(),
                show = newEvent.isSharingResults
            )
        )

    }

    suspend fun onVeldaTroStart(event: VeldaTroEvent?) {
        if (event == null) return
        // Maps the wire type string: "choice" gives CHOICE and "word-cloud" gives CLOUD. Any other
        // string returns early, leaving the previous current entry in place and skipping the
        // history request.
        val type = when (event.data.type) {
            "choice" -> VeldaTroType.CHOICE
            "word-cloud" -> VeldaTroType.CLOUD
            else -> null
        } ?: return
        val item = VeldaTroEntryData(
            answerOptions = event.data.answerOptions ?: listOf(),
            id = event.data.id,
            multiple = event.data.multiple,
            pictureUrl = event.data.pictureUrl,
            uid = event.data.uid,
            title = event.data.title,
            type = type
        )
        veldaTroRepository.current.update { item }

        // History is fetched here only when both isInPlaybackMode and isPlayed are true. The
        // result of the request is applied through the same path as initial data.
        if (event.isInPlaybackMode && event.isPlayed) {
            val body = QuizHistoryRequest(quizId = event.data.id)
            val result = veldaTroRepository.api.socket.request("QuizGetHistory", toJson(body))

            updateVeldaTro(responseMapper.parse(result))
        }
    }

}
