package app.audio

import app.foreground.ForegroundRepository
import timer.TimerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Holds the dependencies the private draw-over helpers read through their owner reference.
 */
class DrawOverPermissionsUseCase(
    internal val permissionsRepository: PermissionsRepository,
    internal val timerUseCase: TimerUseCase,
    internal val foregroundRepository: ForegroundRepository
) {
    /**
     * Whether the app may draw over other apps: read every second while the app is in the
     * background (the background service's overlay prompt and floating window), nothing while in
     * the foreground.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<Boolean> =
        foregroundRepository.isForeground.flatMapLatest { drawOverTicks(it) }.map { canDrawOver(it as Int) }
}
