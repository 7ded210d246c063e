/*
 * Sends the chosen audience to the view model's editMessageAudienceInternal in its own scope, then
 * clears the input at once without waiting for that coroutine.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import app.chat.ChatAudience
import com.brilaro.student.screens.chat.ChatFragment
import kotlinx.coroutines.launch

class MessageSendHandler(private val fragment: ChatFragment) : (ChatAudience) -> Unit {
    override fun invoke(audience: ChatAudience) {
        val model = fragment.viewModel
        model.viewModelScope.launch {
            model.editMessageAudienceInternal(audience)
        }
        fragment.binding.messageEdit.setText("")
    }
}
