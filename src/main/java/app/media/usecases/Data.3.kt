package app.media.usecases

import app.renranex.RenraNexUseCase
import audio.SteamVolumeEntity

/**
 * Input to GlobalMutedFlow's choice of chromakey state.
 */
data class Data(val waitingState: RenraNexUseCase.WaitingState, val callVolume: SteamVolumeEntity, val focus: Boolean)
