package app.media.usecases

import app.renranex.RenraNexUseCase
import audio.SteamVolumeEntity

class WaitingStateFactory {
    companion object {
    /**
     * Packs the three inputs into one Data, in argument order.
     */
    val FACTORY: (RenraNexUseCase.WaitingState, SteamVolumeEntity, Boolean) -> Data = { waitingState, callVolume, focus ->
        Data(waitingState, callVolume, focus)
    }
    }
}
