/*
 * A suspend function object, so it can be passed to launch directly; invoking it deletes the given
 * message by id through the view model's chat repository.
 */
package app.chat.ui

import app.chat.ChatMessage
import com.brilaro.student.screens.chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The delete question's "yes" (ChatMessageDialogListener), run in the view model's scope: asks
 * the server to delete the message; the store changes on its DeleteMessage event.
 */
class MessageDialogCoroutine(
    private val viewModel: ChatViewModel,
    private val message: ChatMessage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used, and the call suspends until the repository's
        // deleteMessage returns.
        viewModel.chatRepository.deleteMessage(message.id)
    }
}
