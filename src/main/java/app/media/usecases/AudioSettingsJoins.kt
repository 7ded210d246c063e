package app.media.usecases

import app.renranex.RenraNexUseCase
import audio.SteamVolumeEntity

// AudioSettingsState's names for the global class mute's parts.

/** The class audio state that AudioSettingsState emits. */
typealias AudioSettingsSnapshot = ChromakeyUseCase

/** Chooses the class audio state from the waiting state, call volume and audio focus. */
typealias AudioSettingsFlow = GlobalMutedFlow

/** [WaitingStateFactory.FACTORY] as AudioSettingsState's combine transform. */
val AudioStateCombiner: suspend (RenraNexUseCase.WaitingState, SteamVolumeEntity, Boolean) -> GlobalMutedData =
    { waitingState, callVolume, focus -> WaitingStateFactory.FACTORY(waitingState, callVolume, focus) }
