/*
 * Keeps the polls repository in step with live class events. Each converter gets a listener on the
 * given scope, and `publishEvents` then binds the listeners to poll event types. A started button
 * poll is stored by its surface, results and instructor answers are stored by poll uid, and a stop
 * clears the repository. One results listener serves both the show-results and the
 * results-for-students events. Each update replaces the map with a modified copy instead of
 * changing it in place, so observers of those state holders get a new value.
 */
package veldatro

import app.daemon.DaemonTask
import app.poll.AskButtonPollEvent
import app.poll.LockPollEvent
import app.poll.MarkPollAnswersEvent
import app.poll.PollResultsForStudentsEvent
import app.poll.ShowPollResultsEvent
import app.poll.StopPollEvent
import app.poll2.Poll
import app.poll2.ButtonPollEvent
import app.poll2.PollAnswersEvent
import app.poll2.PollResultsEvent
import app.polls.PollsRepository
import app.socket2.eventListener
import app.socket2.toListener
import data.converters.MediaDataConverter
import data.converters.MediaResultConverter
import data.converters.SessionConverter
import data.converters.StreamConverter
import com.google.gson.internal.f_2
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class PollDaemon(
    private val bus: ClassEventsUseCase,
    private val pollService: PollsRepository,
    private val startEvents: MediaResultConverter,
    private val resultsEvents: SessionConverter,
    private val stopEvents: f_2,
    private val lockEvents: MediaDataConverter,
    private val answersEvents: StreamConverter,
) : DaemonTask {
    override suspend fun execute(scope: CoroutineScope) {
        val start = scope.eventListener(startEvents) {
            if (it is ButtonPollEvent) {
                pollService.data.value = pollService.data.value.toMutableMap().apply {
                    // A null surface returns from the listener without storing anything; a new
                    // poll on a surface that already has one replaces it.
                    put(it.surface ?: return@eventListener, it)
                }
            }
        }
        val stop = scope.eventListener(stopEvents) {
            // Stop events clear the repository whatever the event carries.
            pollService.clear()
        }
        val results = scope.eventListener(resultsEvents) {
            if (it is PollResultsEvent) pollService.results.value = pollService.results.value.toMutableMap().apply {
                // Each incoming result is copied into `Poll.PollResult` from its value, selected
                // flag and text, and a later event for the same poll uid overwrites the earlier
                // list.
                put(it.pollUid, it.pollResults.map { Poll.PollResult(it.value, it.selected, it.text) })
            }
        }
        val answers = scope.eventListener(answersEvents) {
            if (it is PollAnswersEvent) {
                // `update` reapplies the lambda if another writer changes the value meanwhile, so
                // this copy-and-put cannot lose a concurrent change.
                pollService.instructorAnswers.update { data ->
                    data.toMutableMap().apply { put(it.pollUid, it.answers) }
                }
            }
        }
        val lock = scope.eventListener(lockEvents) {
        }
        // Listeners must exist before this call, because it only maps each event type to a
        // listener that was already created.
        bus.publishEvents(listOf(
            AskButtonPollEvent.toListener(start),
            StopPollEvent.toListener(stop),
            ShowPollResultsEvent.toListener(results),
            LockPollEvent.toListener(lock),
            PollResultsForStudentsEvent.toListener(results),
            MarkPollAnswersEvent.toListener(answers),
        ), false)
    }

    override fun isEnabled(): Boolean = true
}
