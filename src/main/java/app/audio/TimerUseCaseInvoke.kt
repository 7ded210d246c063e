package app.audio

import kotlinx.coroutines.flow.Flow
import timer.TimerUseCase

/** The draw-over helpers call the ticker as a function: a named tick every periodMs. */
internal operator fun TimerUseCase.invoke(name: String, periodMs: Long): Flow<Unit> = listenMany(name, periodMs)
