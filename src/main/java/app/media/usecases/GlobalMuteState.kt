package app.media.usecases

/** The class audio state (GlobalMutedFlow's output) as the clip volume reads it. */
typealias GlobalMuteState = ChromakeyUseCase

/** The class's media is paused (left, or in the waiting room): the clip's sound can't be turned on. */
fun ChromakeyUseCase.isMutedForAll(): Boolean = this == ChromakeyUseCase.Hidden

/** The class's sound is muted (no call volume or no audio focus). */
fun ChromakeyUseCase.isGlobalMute(): Boolean = this == ChromakeyUseCase.Shown
