/*
 * Collects the class-socket access and version helpers that the Q&A use cases rely on.
 * ChatLocalStore only holds a ChatSocketConnector, which passes each request to
 * ServerConnectionRepository; sendEvent does the same directly on the repository. The extension
 * functions give the version checker, the Q&A data source and the meeting repository the names the
 * use cases call. ChatRemoteApi describes the REST form of a forum post, and
 * UnsupportedChatRemoteApi is the implementation used here.
 */
package app.chat4

import app.auth.MinVersionChecker
import app.download.ServerConnectionRepository
import app.socket2.SocketEventData
import org.json.JSONObject
import qa.data.QaDataSource
import session.connect.CurrentMeetingRepository

/**
 * The class socket as the Q&A use cases reach it: LoadQaMessagesUseCase requests the forum's
 * messages through it, SendAnswerUseCase posts replies.
 */
class ChatLocalStore(val socketConnector: ChatSocketConnector)

/** Requests on the class socket; the answer is the server's acknowledgement. */
class ChatSocketConnector(val baseSocketConnector: ServerConnectionRepository) {
    /**
     * The call suspends until the acknowledgement arrives; it has no try block, so anything the
     * connection repository throws reaches the caller.
     */
    suspend fun request(event: String, json: JSONObject): SocketEventData = baseSocketConnector.request(event, json)
}

/** Emits [event] and waits for the server's acknowledgement. */
suspend fun ServerConnectionRepository.sendEvent(event: String, json: JSONObject): SocketEventData = request(event, json)

/**
 * The REST path for posting to the forum on servers older than 3.1.51 (no forum socket events
 * there); no implementation is in the tree.
 */
interface ChatRemoteApi {
    // All parameters except isAnonymous are strings, and eventName is nullable, so a swapped pair
    // still compiles; named arguments keep stamp, inReplyRef and the rest apart.
    suspend fun sendMessage(
        stamp: String,
        inReplyRef: String,
        body: String,
        currentEmail: String,
        eventName: String?,
        sessionId: String,
        scope: String,
        type: String,
        username: String,
        isAnonymous: Boolean,
    ): SocketEventData
}

/** Whether the server speaks the forum socket events (3.1.51 and later). */
operator fun MinVersionChecker.invoke(): Boolean = isVersionSupported()

/** Before the forum's messages are loaded again, the stored ones are dropped. */
suspend fun QaDataSource.observeRoomState() = insertMessages()

/** The class id the forum envelopes carry. */
fun CurrentMeetingRepository.sessionNumber(): Int = meetingId()

/** The room the forum post belongs to. */
fun CurrentMeetingRepository.sessionId(): String = roomId()

/**
 * Servers before 3.1.51 took forum replies over a REST call that isn't in the tree: on such a
 * server a reply fails, and [SendAnswerUseCase] reports [app.chat.SendResult.Failure].
 */
object UnsupportedChatRemoteApi : ChatRemoteApi {
    // The throw happens before any argument is read, so nothing is sent.
    override suspend fun sendMessage(
        stamp: String, inReplyRef: String, body: String, currentEmail: String, eventName: String?,
        sessionId: String, scope: String, type: String, username: String, isAnonymous: Boolean,
    ): SocketEventData = throw UnsupportedOperationException("forum replies over REST (servers before 3.1.51)")
}
