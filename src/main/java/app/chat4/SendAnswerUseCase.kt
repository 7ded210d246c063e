/*
 * Sends a reply to a parent message and reduces every outcome to a SendResult. The version check
 * picks the path: a socket REPLY event carrying a JSON envelope, or a remote API call with forum
 * scope and type. Either raw result goes through the parser, and a null parse becomes Failure.
 */
package app.chat4

import auth.UserDataRepository
import app.auth.MinVersionChecker
import app.chat2.SendStatusResultParser
import app.chat.SendResult
import app.chat.ChatSocketEvent
import session.connect.CurrentMeetingRepository
import json.JsonUtils
import org.joda.time.DateTime
import app.util4.DefaultTimeZone

class SendAnswerUseCase(
    private val api: ChatRemoteApi,
    private val store: ChatLocalStore,
    private val backendVersionUseCase: MinVersionChecker,
    private val userDataRepository: UserDataRepository,
    private val settings: CurrentMeetingRepository,
    private val mutex: SendStatusResultParser
) {

    /**
     * When isAnonymous is true, fixed placeholder name and e-mail values replace the user's own on
     * both paths.
     */
    suspend fun send(
        parentId: String,
        text: String,
        isAnonymous: Boolean
    ): SendResult {
        return try {
            // When invoke() returns true the reply goes over the socket, otherwise through the
            // remote API.
            val rawResult = if (backendVersionUseCase.invoke()) {
                store.socketConnector.baseSocketConnector.sendEvent(
                    ChatSocketEvent.REPLY.eventName,
                    JsonUtils.toJsonObject(
                        ReplyEnvelopeJson(
                            classId = settings.sessionNumber(),
                            displayName = if (isAnonymous) "Anonymous"
                            else userDataRepository.name.get(),
                            parentId = parentId,
                            text = text,
                            userName = if (isAnonymous) "anonymous.user@mail.example"
                            else userDataRepository.email.get(),
                            isAnonymous = isAnonymous
                        )
                    )
                )
            } else {
                // This path stamps the message with the current time in the default zone and sends
                // the session id, where the socket path sends the session number.
                api.sendMessage(
                    stamp = DateTime().toString(DefaultTimeZone.zone),
                    inReplyRef = parentId,
                    body = text,
                    currentEmail = if (isAnonymous) "anonymous.user@mail.example"
                    else userDataRepository.email.get(),
                    eventName = null,
                    sessionId = settings.sessionId(),
                    scope = "FORUM",
                    type = "FORUM",
                    username = if (isAnonymous) "Anonymous"
                    else userDataRepository.name.get(),
                    isAnonymous = isAnonymous
                )
            }
            mutex.parse(rawResult) ?: SendResult.Failure
        } catch (t: Throwable) {
            // Any exception from either path, including from the version check, yields Failure
            // instead of propagating.
            SendResult.Failure
        }
    }
}
