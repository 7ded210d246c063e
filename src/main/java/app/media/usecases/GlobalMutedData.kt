package app.media.usecases

import app.renranex.RenraNexUseCase
import audio.SteamVolumeEntity

/**
 * Input to GlobalMutedFlow's choice of chromakey state.
 * (Data.3.kt's class, renamed: the package's built Data is Data.kt's.)
 */
data class GlobalMutedData(val waitingState: RenraNexUseCase.WaitingState, val callVolume: SteamVolumeEntity, val focus: Boolean)
