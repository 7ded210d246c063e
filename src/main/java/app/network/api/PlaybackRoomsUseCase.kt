/*
 * Suspending contract that fetches a default URL string, plus a configuration response for the
 * given UrlSettings.
 */
package app.network.api

import api.rsp.RspConfigResponse
import app.playback2.UrlSettings

interface PlaybackRoomsUseCase  {

    suspend fun fetchDefaultUrl(): String
    suspend fun fetchRooms(config: UrlSettings): RspConfigResponse

}
