/*
 * Daemon task that, when executed, builds a listener in the given scope from eventListener and
 * TimerEventParser. Its callback passes each TimerEntityEvent to timerRepository.updateTimer and
 * skips any other value.
 */
package app.timer4

import app.daemon.DaemonTask
import app.socket2.eventListener
import app.socket2.toListener
import app.timer.TimerEntityEvent
import app.timer.TimerType
import app.timer2.TimerEventParser
import app.timer3.TimerRepository
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class TimerEventHandler
    constructor(
        private val classEventsUseCase: ClassEventsUseCase,
        private val timerRepository: TimerRepository,
        private val timerEventParser: TimerEventParser,
    ) : DaemonTask {
        override suspend fun execute(scope: CoroutineScope) {
            // The built listener is then given to classEventsUseCase.publishEvents as a one-item
            // TIMER-type list, together with false. isEnabled always reports true, so the task is
            // never switched off from here.
            eventListener(scope, timerEventParser) {
                (it as? TimerEntityEvent)?.apply { timerRepository.updateTimer(this) }
            }.apply {
                classEventsUseCase.publishEvents(
                    listOf(
                        TimerType.TIMER.toListener(this),
                    ),
                    false,
                )
            }
        }

        override fun isEnabled(): Boolean = true
    }
