package app.engagement.daemon

import app.daemon.DaemonTask
import app.engagement.EngagementRepository
import app.network.api.ChromakeyApi
import app.storage.AppPreferences
import timer.TimerUseCase
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Returns as soon as the loop is launched; the timer runs in the caller's scope.
 */
@AssistedDaemon(clz = DaemonTask::class)
class SendEngagementDaemon(
    /** Remote data source for submitting engagements. */
    val remoteData: ChromakeyApi,
    /** Repository holding pending engagements. */
    val engagementRepository: EngagementRepository,
    /** Timer factory for periodic processing. */
    val timerTickUseCase: TimerUseCase,
    /** Clock for timestamp calculations. */
    val clock: AppPreferences,
) : DaemonTask {

    companion object {
        /** Maximum age before a pending engagement is considered stale; also the tick interval. */
        val STALE_AFTER_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }

    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // One collector instance handles every tick.
            timerTickUseCase("engagements", STALE_AFTER_MILLIS)
                .collect(EngagementCollector(this@SendEngagementDaemon))
        }
    }

    override fun isEnabled(): Boolean = true
}
