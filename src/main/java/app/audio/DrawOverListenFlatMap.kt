package app.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Emits nothing while the upstream value is true, otherwise forwards the draw-over timer.
 */
private class DrawOverListenFlatMap(
    private val owner: DrawOverPermissionsUseCase
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>, upstream: Boolean) =
        with(owner) {
            flowCollector.emitAll(
                when (upstream) {
                    // While the value is true, the timer is not started; a false value restarts it
                    // each time, ticking every 1000 ms.
                    true -> emptyFlow()
                    else -> timerUseCase("draw-over", 1000L)
                }
            )
        }
}

/** The draw-over timer's ticks while the app is in the background ([DrawOverListenFlatMap]). */
internal fun DrawOverPermissionsUseCase.drawOverTicks(foreground: Boolean): kotlinx.coroutines.flow.Flow<Any?> =
    kotlinx.coroutines.flow.flow { DrawOverListenFlatMap(this@drawOverTicks)(this, foreground) }
