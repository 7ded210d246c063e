package app.media.usecases

import app.renranex.RenraNexUseCase
import audio.SteamVolumeEntity

class WaitingStateFactory {
    companion object {
    /**
     * Packs the three inputs into one GlobalMutedData, in argument order.
     */
    val FACTORY: (RenraNexUseCase.WaitingState, SteamVolumeEntity, Boolean) -> GlobalMutedData = { waitingState, callVolume, focus ->
        GlobalMutedData(waitingState, callVolume, focus)
    }
    }
}
