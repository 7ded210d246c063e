package app.media.usecases

import app.renranex.RenraNexUseCase
import audio.SteamVolumeEntity

/**
 * Input to GlobalMutedFlow's choice of chromakey state (the class of Data.3.kt, which shares its
 * name with the built app.media.usecases.Data).
 */
data class GlobalMutedData(val waitingState: RenraNexUseCase.WaitingState, val callVolume: SteamVolumeEntity, val focus: Boolean)
