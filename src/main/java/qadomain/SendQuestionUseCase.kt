/*
 * Joins subject and details into one text and wraps it with the class number and the user's name
 * and e-mail in a MessageEnvelopeJson. It then sends it as the question event over the chat
 * store's socket request and parses the reply into a SendResult.
 */
package qadomain

import app.chat.ChatSocketEvent
import app.chat.SendResult
import app.chat2.SendStatusResultParser
import app.chat4.ChatLocalStore
import app.chat4.MessageEnvelopeJson
import app.chat4.sessionNumber
import auth.UserDataRepository
import json.JsonUtils
import session.connect.CurrentMeetingRepository

/**
 * Posts a new Q&A question (ForumAddNewTopic) on the class socket. The stored question's first line
 * is its subject, the rest its details; anonymous questions carry no name or e-mail of the user.
 */
class SendQuestionUseCase(
    private val store: ChatLocalStore,
    private val userDataRepository: UserDataRepository,
    private val meeting: CurrentMeetingRepository,
    private val parser: SendStatusResultParser,
) {
    suspend operator fun invoke(details: String, subject: String, anonymous: Boolean): SendResult = try {
        // Blank details send the subject alone; otherwise the two are joined by one newline, e.g.
        // "Exam?" and "When" become "Exam?" then "When" on the next line.
        val text = if (details.isBlank()) subject else "$subject\n$details"
        val envelope = MessageEnvelopeJson(
            classId = meeting.sessionNumber(),
            displayName = if (anonymous) "Anonymous" else userDataRepository.name.get(),
            isAnonymous = anonymous,
            text = text,
            userName = if (anonymous) "anonymous.user@mail.example" else userDataRepository.email.get(),
        )
        parser.parse(store.socketConnector.request(ChatSocketEvent.QUESTION.eventName, JsonUtils.build(envelope)))
    } catch (t: Throwable) {
        // Any throwable from building, requesting or parsing becomes SendResult.Failure, with the
        // cause discarded.
        SendResult.Failure
    }
}
