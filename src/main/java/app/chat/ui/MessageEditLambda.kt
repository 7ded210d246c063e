/*
 * Forwards a chat message to the view model's processMessage in the view model's own scope.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import app.chat.ChatMessage
import com.brilaro.student.screens.chat.ChatFragment
import kotlinx.coroutines.launch

/**
 * Starts the view model's work on the given message.
 */
class MessageEditLambda(private val fragment: ChatFragment) : (ChatMessage) -> Unit {
    override fun invoke(message: ChatMessage) {
        val model = fragment.viewModel

        // This is fire-and-forget: invoke returns at once, and the work is cancelled when
        // viewModelScope is cleared.
        model.viewModelScope.launch {
            model.processMessage(message)
        }
    }
}
