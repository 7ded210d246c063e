/*
 * Puts a chat message into edit mode: the view model records it, and text content fills the input
 * box and raises the keyboard.
 */
package app.chat.ui

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.chat.ChatMessage
import app.chat.MessageContent
import com.brilaro.student.screens.chat.ChatFragment
import kotlinx.coroutines.launch
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Edit one message.
 *
 * 1) Set message as editing
 * 2) Put text in edit box
 * 3) Set cursor at end
 * 4) Request focus
 * 5) Show keyboard
 */
class EditMessageAction(private val fragment: ChatFragment) : Function1<ChatMessage, Unit> {
    override fun invoke(editingMessageEntity: ChatMessage) {
        val model = fragment.viewModel

        // The coroutine is launched but not awaited, so the UI steps below run before editMessage
        // finishes.
        model.viewModelScope.launch {
            model.editMessage(editingMessageEntity)
        }

        // Other content types only set the editing state; the input box is left as it is.
        when (val content = editingMessageEntity.content) {
            is MessageContent.TextContent -> {
                fragment.binding2.messageEdit.apply {
                    setText(content.text)
                    // Puts the cursor after the last character, e.g. index 5 for text of length 5.
                    setSelection(content.text.length)
                    requestFocus()
                    // With no attached activity, the text and focus are still set but the keyboard
                    // is not shown.
                    fragment
                        .activity
                        ?.let { activity ->
                            with(activity.window) {
                                val keyboard = this@apply
                                val controller = WindowCompat.getInsetsController(this, keyboard)
                                controller.show(WindowInsetsCompat.Type.ime())
                            }
                        }
                }
            }
            else -> {}
        }
    }
}
