/*
 * Applies a reaction to a message through the chat repository.
 */
package app.chat.ui

import app.chat.ChatMessage
import app.chat.ParticipantRole
import app.chat3.ChatRepository
import com.brilaro.student.screens.chat.ChatViewModel

/**
 * Sends a reaction to a message.
 */
suspend fun ChatViewModel.sendReactionCoroutine(
    reaction: ParticipantRole,
    message: ChatMessage,
) {
    // The cast throws ClassCastException if repositoryProvider.value is not a ChatRepository.
    with(repositoryProvider.value as ChatRepository) {
        applyReaction(
            message.id,
            reaction.id,
            message.audience.type)
    }
}
