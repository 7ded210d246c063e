/*
 * Keeps session tokens in memory: a global subscribe token, a current token and a per-peer map.
 * createSession returns the current token, then the peer's cached token, skipping empty or expired
 * ones, and only then calls joinRoom on the api service. A global token in the response goes into
 * both fields, otherwise the msToken is cached under peerId. setPeerId seeds both fields,
 * disconnect clears everything, and joinRoom and removePeer evict one entry.
 */
package app.media.consume

import app.media2.SessionApi
import app.network.api.RoomUseCase
import app.network.parsing.JwtUtils
import com.shazzle.codegen.daggermodules.AssistedRepository

@AssistedRepository(clz = SessionApi::class)
class ZendaNexTokensRepositoryImpl(
    val apiService: RoomUseCase,
    val tokenHelper: JwtUtils
) : SessionApi {

    /**
     * Sent as sessionToken on each network call from createSession.
     */
    private var globalSubscribeToken: String = ""

    private var currentCachedToken: String = ""

    /**
     * Holds msToken values from responses that carried no global token, keyed by peerId.
     */
    private val tokensCache = mutableMapOf<String, String>()

    override val sessionId: String get() {
        return buildString {
            append("globalSubscribeToken:\n")
            append("${tokenHelper.decodePayload(globalSubscribeToken)}\n")
            append("currentCachedToken:\n")
            append("${tokenHelper.decodePayload(currentCachedToken)}\n")
            append("tokensCache:\n")
            tokensCache.forEach { entry ->
                append("${entry.key}:\n")
                append("${tokenHelper.decodePayload(entry.value)}\n")
            }
        }
    }

    override fun disconnect() {
        tokensCache.clear()
        currentCachedToken = ""
        globalSubscribeToken = ""
    }

    /**
     * Evicts only this entry; the global and current tokens remain.
     */
    override fun joinRoom(track: String) {
        tokensCache.remove(track)
    }

    override fun setPeerId(peerId: String) {
        globalSubscribeToken = peerId
        currentCachedToken = peerId
    }

    override fun removePeer(track: String) {
        // The next createSession then falls through to the per-peer cache or the network, still
        // sending the global token.
        currentCachedToken = ""
        tokensCache.remove(track)
    }

    // Reuses a valid cached token if possible, otherwise requests a new one; failures yield null.
    override suspend fun createSession(peerName: String, peerId: String, role: String, roomId: String): String? = runCatching {

        // An expired current token is reset here, so the per-peer map is checked next.
        var token = currentCachedToken
        if (token.isEmpty() || tokenHelper.isExpired(token)) {
            token = ""
        }
        if(token.isNotEmpty()) {
            return@runCatching token
        }

        token = tokensCache.getOrDefault(peerId, "")
        if (token.isEmpty() || tokenHelper.isExpired(token)) {
            token = ""
        }
        if(token.isNotEmpty()) {
            return@runCatching token
        }

        // Reached only when neither cache holds a usable token; any exception becomes null through
        // getOrNull.
        apiService.joinRoom(
            roomId = roomId,
            sessionToken =globalSubscribeToken,
            role = role,
            forwardTransmission = false,
            peerName = peerName
        ).let { response ->
            token = response.globalSubscribeToken ?: ""

            // Without a global token, the per-peer token is cached instead
            if(token.isEmpty()) {
                response.msToken?.let { msToken ->
                    tokensCache.put(peerId, msToken)
                }
                // Null when the response has neither token.
                return@runCatching response.msToken
            } else {
                currentCachedToken = token
                globalSubscribeToken = token
            }

            return@runCatching token
        }
    }.getOrNull()

    /**
     * Results are not cached, and a null msToken throws.
     */
    override suspend fun loadProducerToken(roomId: String, peerName: String): String {
        return apiService.joinRoom(
            roomId = roomId,
            sessionToken = null,
            role = "student",
            forwardTransmission = true,
            peerName = peerName).msToken!!
    }
}
