/*
 * Holds at most one socket.io connection at a time and exposes it through PlaybackApi2.
 * requestStream tears down the previous client, builds a fresh one and wires the disconnect and
 * reconnect listeners. It then suspends until the connect or connect-error listener ends the
 * attempt through finishConnect, and only after that are incoming events forwarded to the stream
 * callback. request and emit use the current client and fail when there is none. pause drops the
 * client, and clear also marks the socket closed.
 */
package app.network.api

import app.log.LogSink
import app.log.Logger2
import app.socket2.SocketEventData
import auth.AuthorizationHeadersRepository
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.net.URI

/**
 * One named socket.io connection (class, media or whiteboard socket): connects to `<url>` with the endpoint as
 * socket.io path, the query and the auth map, sends the school's cookies with the handshake, hands every incoming
 * event to the connect callback and writes it to the log sink under [tag].
 */
class RangeEnd(
    private val headers: AuthorizationHeadersRepository,
    internal val logSink: Provider<LogSink>,
    val tag: String,
) : PlaybackApi2 {

    /**
     * Set by clear and reset by the next requestStream; pause leaves it unchanged.
     */
    @Volatile
    var isClosed = false
        private set

    @Volatile
    private var client: SocketClient? = null

    /**
     * Throws IllegalStateException when no client is held, so request and emit fail after pause or
     * clear, or before the first connect.
     */
    private val connected: SocketClient
        get() = client ?: throw IllegalStateException("Socket $tag is not connected")

    override suspend fun requestStream(
        url: String,
        host: String,
        sessionId: String,
        headers: Map<String, String>?,
        onStream: (SocketEventData) -> Unit
    ): Any? {
        // The old client is disconnected first; SocketClient.disconnect removes all its listeners,
        // so it cannot report into the new stream.
        client?.disconnect()
        isClosed = false
        // An empty sessionId sends no query and a null headers map sends an empty auth map. Each
        // header value is wrapped in a one-element list, only the WebSocket transport is used, and
        // forceNew keeps this connection off any earlier manager.
        val options = IO.Options.builder()
            .setPath(host)
            .setQuery(sessionId.ifEmpty { null })
            .setAuth(headers ?: emptyMap())
            .setExtraHeaders(this.headers.getHeaders().mapValues { listOf(it.value) })
            .setTransports(arrayOf(WebSocket.NAME))
            .setForceNew(true)
            .build()
        val socketClient = SocketClient(IO.socket(URI.create(url), options))
        client = socketClient
        // hand2: a connection lost (not one this app closes, as on leaving) is reported as DISCONNECT.
        val lost = SocketErrorStateListener(onStream)
        // socket.io gives "io client disconnect" as the reason when this client closed the socket
        // itself, so those disconnects are filtered out.
        socketClient.on(Socket.EVENT_DISCONNECT, io.socket.emitter.Emitter.Listener { args -> if (args.firstOrNull() != "io client disconnect") lost.call(*args) })
        socketClient.onManager(Manager.EVENT_RECONNECT, ReconnectAttemptListener(onStream))
        socketClient.onManager(Manager.EVENT_RECONNECT_FAILED, ReconnectFailedListener(onStream))
        // Suspends until finishConnect resumes; cancelling the wait disconnects the client.
        suspendCancellableCoroutine<Unit> { continuation ->
            val state = ListenerState()
            socketClient.on(Socket.EVENT_CONNECT, ConnectedListener(socketClient, url, host, this, state, continuation, onStream))
            socketClient.on(Socket.EVENT_CONNECT_ERROR, SocketErrorListener(this, url, host, this, state, continuation, socketClient, onStream))
            continuation.invokeOnCancellation { socketClient.disconnect() }
            // connect comes last, so both listeners are in place before any event can arrive.
            socketClient.connect()
        }
        // Returned even when the attempt failed; callers tell success by a non-empty session id,
        // which getSessionId gives only while connected.
        return socketClient
    }

    override suspend fun fetchStatus(method: String, body: JSONObject): SocketEventData = request(method, body)

    override suspend fun request(eventName: String, data: JSONObject): SocketEventData {
        val reply = connected.request(eventName, data)
        return SocketEventData(reply.eventName, reply.eventContent)
    }

    override suspend fun postEvent(event: String, evt: JSONObject) = emit(event, evt)

    override suspend fun emit(event: String, payload: JSONObject) {
        connected.emit(event, payload)
    }

    override fun userId(): String = getSessionId()

    override fun getSessionId(): String = client?.takeIf { it.isConnected() }?.id() ?: ""

    /** Drops the connection but keeps this socket usable for the next connect. */
    override fun pause() {
        client?.disconnect()
        client = null
    }

    override fun clear() {
        isClosed = true
        pause()
    }

    companion object {
        /**
         * Ends a connect attempt once (the connect and error listeners share [state]): on success the events
         * start to flow to [callback]; either way the waiting connect resumes, and the caller checks the session id.
         */
        fun finishConnect(
            payload: Any?,
            state: ListenerState,
            continuation: Continuation<Unit>,
            client: SocketClient,
            callback: (SocketEventData) -> Unit
        ) {
            // Whichever listener comes second finds the flag already set and returns, so the
            // continuation resumes exactly once.
            if (!state.finished.compareAndSet(false, true)) return
            // A payload that is not a RangeEnd counts as a failed attempt.
            val owner = payload as? RangeEnd
            if (owner != null && client.isConnected()) {
                client.onEvent(SocketEventListener(owner))
                client.onEvent(SocketEventCallbackListener(owner, callback))
                // hand2: the first connection is reported as CONNECT too (reconnections come from the manager), so the connection status follows it.
                callback(SocketEventData(app.socket2.ConnectEvent.CONNECT.value, ""))
            } else {
                Logger2.d { "Socket ${owner?.tag} did not connect" }
                client.disconnect()
            }
            // Resumes on both paths, so requestStream never waits past the first connect or error
            // event.
            continuation.resume(Unit)
        }
    }
}
