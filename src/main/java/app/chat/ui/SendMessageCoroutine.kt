package app.chat.ui

import app.chat.ChatAudience
import app.chat.SendResult
import com.brilaro.student.screens.chat.ChatViewModel
import com.brilaro.utils.exceptions.ToxicChatMessageException

/**
 * Send typed message to audience.
 *
 * 1) editingMessage has value -> edit message
 * 2) replyToMessage set -> message in its thread
 * 3) normal message -> message to the given audience
 *
 * Afterwards the edit and reply state is cleared and onSent is called.
 */
var sendMessageCoroutine: suspend (ChatViewModel, String, ChatAudience, () -> Unit) -> Unit =
    { model, messageText, audience, onSent ->

    val edit = model.editingMessage.d()
    if (edit != null) {
        // An edit keeps the original message's audience; the audience passed in is ignored on this
        // path.
        val entityEdit = edit.message
        val editId = entityEdit.id

        // repository

        model.messageSender.updateMessage(editId, messageText, entityEdit.audience)

        // clean up

        model.replyToMessage.j(null)
        // Both states are cleared so the next send goes out as a normal message.
        model.editingMessage.j(null)
    } else {
        // reply thread, if any

        val topic = model.replyToMessage.d()

        // for topics it's the thread, else from parameter

        val target = when {
            // A set reply target overrides the chosen audience, so the message goes into that
            // message's thread.
            topic != null -> ChatAudience.Thread(topic, topic.id)

            else -> audience
        }

        // is it private?
        val tableId = model.tableRepository.currentTable.id
        // Null private mode counts as public.
        val isPrivate = model.privateMode.d() ?: false

        val result = model.messageSender.send(
            messageText,
            tableId,
            target,
            isPrivate,
        )

        // Only a toxic result is reported; other results are passed over silently, and the state
        // is still cleared below.
        if (result is SendResult.Toxic) {
            model.errorEvents.emit(
                ToxicChatMessageException()
            )
        }

        model.replyToMessage.j(null)
        model.editingMessage.j(null)
    }

    onSent()
}
