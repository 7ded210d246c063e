/*
 * Suspending room contract. joinRoom returns tokens for a role and peer name, with an optional
 * session token. fetchRoomStatus returns stream info for a room.
 */
package app.network.api

import api.rsp.RspStreamInfo
import api.rsp.RspTokens

interface RoomUseCase {
    suspend fun joinRoom(roomId: String,
                         sessionToken: String?,
                         role: String,
                         forwardTransmission: Boolean,
                         peerName: String): RspTokens

    suspend fun  fetchRoomStatus(email: String,
                                 roomId: String): RspStreamInfo
}
