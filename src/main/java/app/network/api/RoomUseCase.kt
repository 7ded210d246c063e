package app.network.api

import api.rsp.RspStreamInfo
import api.rsp.RspTokens

/**
 * Joins a room to get its tokens, and reads the stream status for a host and app id.
 */
interface RoomUseCase {
    suspend fun joinRoom(className: String,
                         roomId: String,
                         role: String,
                         lockRoomEnabled: Boolean,
                         appId: String): RspTokens

    suspend fun  fetchRoomStatus(host: String,
                                 appId: String): RspStreamInfo
}
