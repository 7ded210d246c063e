package app.audio

import app.foreground.ForegroundRepository
import timer.TimerUseCase

/**
 * Holds the dependencies the private draw-over helpers read through their owner reference.
 */
class DrawOverPermissionsUseCase(
    internal val permissionsRepository: PermissionsRepository,
    internal val timerUseCase: TimerUseCase,
    internal val foregroundRepository: ForegroundRepository
) {
}
