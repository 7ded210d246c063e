/*
 * Requests media tokens and stream owner details from TokenApi. Each Gson-parsed answer is
 * unwrapped with getOrThrow and copied into the rsp types.
 */
package app.network.api

import api.rsp.RspStreamInfo
import api.rsp.RspTokens
import api.rsp.Vtg
import app.remote.TokenApi
import com.google.gson.Gson
import com.shazzle.codegen.daggermodules.AssistedRepository

/**
 * Registered as the RoomUseCase implementation for dependency injection: media tokens for a
 * stream of a room, and who a stream belongs to.
 */
@AssistedRepository(clz = RoomUseCase::class)
class AndroidApiTokenUseCase(
    private val gson: Gson,
    private val tokenApi: TokenApi,
) : RoomUseCase {

    /**
     * forwardTransmission asks for a token to publish the peer's own stream; otherwise the tokens
     * are for receiving, and a room-wide subscribe token is asked for as well. sessionToken, the
     * room-wide token already held, is not sent.
     */
    override suspend fun joinRoom(
        roomId: String,
        sessionToken: String?,
        role: String,
        forwardTransmission: Boolean,
        peerName: String
    ): RspTokens {
        // The last argument is the string form of the inverted flag: false when publishing, true
        // when receiving.
        val body = parseResponse(
            tokenApi.requestTokens(peerName, roomId, role, forwardTransmission, (!forwardTransmission).toString()),
            gson
        ).getOrThrow()
        // The fields are copied as the answer has them, with no defaults.
        return RspTokens(body.ok, body.token, body.msToken, body.userName, body.globalSubscribeToken)
    }

    override suspend fun fetchRoomStatus(email: String, roomId: String): RspStreamInfo {
        val body = parseResponse(tokenApi.getStreamInfo(email, roomId), gson).getOrThrow()
        // Each vtg block is rebuilt as a Vtg when present and left null when absent. Role, email,
        // name and picture are copied unchanged.
        return RspStreamInfo(
            role = body.role,
            email = body.email,
            name = body.name,
            picture = body.picture,
            vtgI = body.vtgI?.let { Vtg(it.vtgId, it.vtgDBId, it.vtgName) },
            vtgS = body.vtgS?.let { Vtg(it.vtgId, it.vtgDBId, it.vtgName) },
        )
    }
}
