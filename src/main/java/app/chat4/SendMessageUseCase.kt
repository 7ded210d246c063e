/*
 * Works out where an outgoing chat message should go and hands it to the chat repository. A thread
 * reply goes to the thread's own audience, with the thread id as the entry to append after. A
 * direct thread goes to the author of the thread message, unless the current user wrote it; then
 * the original direct audience is kept. Non-anonymous sends also dispatch a chat engagement
 * action.
 */
package app.chat4

import app.chat.ChatAudience
import app.chat.SendResult
import app.chat3.ChatRepository
import auth.UserDataRepository
import engagement.EngagementSender
import engagement2.Engagement

internal class SendMessageUseCase(
    private val chatRepository: ChatRepository,
    private val userDataRepository: UserDataRepository,
    private val sessionHelper: EngagementSender
) {
    suspend fun send(
        body: String,
        type: Int,
        audience: ChatAudience,
        isAnonymous: Boolean
    ): SendResult {
        val target: ChatAudience
        val appendAfter: String?

        when (audience) {
            is ChatAudience.Thread -> {
                val thread = audience.messageEntity
                target = thread.audience.let { audience ->
                    // make sure target is not the user himself
                    if (audience is ChatAudience.Direct) {
                        val currentEmail = userDataRepository.email.get()
                        if (thread.userName == currentEmail) audience
                        else ChatAudience.Direct(thread.authorName, thread.userName)
                    } else {
                        audience
                    }
                }
                appendAfter = audience.id
            }
            else -> {
                target = audience
                appendAfter = null
            }
        }

        if(!isAnonymous) {
            sessionHelper.dispatch(Engagement.Action.ChatAction)
        }

        // A null appendAfter is passed on as an empty string.
        return chatRepository.sendMessage(type, body, target.id, target.name, appendAfter ?: "", isAnonymous)
    }
}
