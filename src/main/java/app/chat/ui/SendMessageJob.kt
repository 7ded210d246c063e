/*
 * Sends the trimmed text of the message box to the current UI state's audience and then clears the
 * box.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import app.ui.util.showStatusBarsForContext
import com.brilaro.student.screens.chat.ChatFragment
import kotlinx.coroutines.launch

fun sendMessageJob(fragment: ChatFragment) {
    val content = fragment.binding.messageEdit.text.toString().trim()
    fragment.requireContext().showStatusBarsForContext()
    val viewModel = fragment.viewModel
    val state = viewModel.uiStateState.d()
    // Blank input or a missing UI state sends nothing and leaves the text in place.
    if (content.isNotEmpty() && state != null) {
        fragment.viewModel.viewModelScope.launch {
            sendMessage(fragment.viewModel, content, state.audience) { }
        }
        // The box is cleared right after the launch, without waiting for the send to finish.
        fragment.binding.messageEdit.setText("")
    }
}
