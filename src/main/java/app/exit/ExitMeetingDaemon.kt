/*
 * Runs as an always-enabled daemon that listens for force-exit and review-on-exit events on the
 * class event bus. execute wraps one handler per event type in a listener tied to the given scope
 * and registers both with the bus in one call. A force-exit event makes the user leave the meeting
 * and calls navigationRepository.emitFirst. A review event submits the review together with the
 * current meeting id.
 */
package app.exit

import app.daemon.DaemonTask
import app.socket2.eventListener
import app.socket2.toListener
import auth.UserDataRepository
import com.shazzle.codegen.daggermodules.AssistedDaemon
import conference.usecases.StopMeetingUseCase
import entities.ExitReview
import app.session.ForceExitEvent
import entities.ForceExitEventType
import entities.ReviewOnExitEvent
import entities.ReviewOnExitEventType
import kotlinx.coroutines.CoroutineScope
import session.connect.CurrentMeetingRepository
import navigation.NavigationRepository
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class ExitMeetingDaemon(
    private val eventBus: ClassEventsUseCase,
    private val stopMeetingUseCase: StopMeetingUseCase,
    private val userDataRepository: UserDataRepository,
    private val navigationRepository: NavigationRepository,
    private val reviewExitEvents: ReviewExitEvents,
    private val forceExitEvents: ForceExitEvents,
    private val currentMeetingRepository: CurrentMeetingRepository
) : DaemonTask {

    override suspend fun execute(scope: CoroutineScope) {
        val forceExitListener = scope.eventListener(forceExitEvents, ::onForceExitEvent)
        val reviewExitListener = scope.eventListener(reviewExitEvents, ::onReviewExitEvent)

        val listener = listOf(
            ForceExitEventType.toListener(forceExitListener),
            ReviewOnExitEventType.toListener(reviewExitListener)
        )

        eventBus.publishEvents(listener, false)
    }
    override fun isEnabled(): Boolean =
        true

    private suspend fun onForceExitEvent(forceExitEvent: ForceExitEvent?) {
        // Null events are dropped.
        forceExitEvent ?: return

        // Leaves when the event names this user's email, or when it is flagged forced, whatever
        // the email.
        if (forceExitEvent.email == userDataRepository.email.get() || forceExitEvent.forced) {
            stopMeetingUseCase.leave()
            navigationRepository.emitFirst()
        }
    }

    private suspend fun onReviewExitEvent(reviewExitEvent: ReviewOnExitEvent?) {
        // A null event submits nothing.
        reviewExitEvent?.let { currentMeetingRepository.reviews.submit(ExitReview(it.review, currentMeetingRepository.getMeetingId())) }
    }
}
