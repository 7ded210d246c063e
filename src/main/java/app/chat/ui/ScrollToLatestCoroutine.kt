/*
 * Waits 500 ms, then, once the fragment is started, scrolls the chat list to its last entry and
 * stores the entry count in selectedPosition.
 */
package app.chat.ui

import app.ui.util.ViewUtils
import com.brilaro.student.screens.chat.ChatFragment
import kotlinx.coroutines.delay

suspend fun scrollToLatest(fragment: ChatFragment, state: ChatUiData) {
    delay(500)

    ViewUtils.runWhenStarted(fragment) {
        fragment.binding.recycler.scrollToPosition(state.entries.lastIndex)
        fragment.selectedPosition = state.entries.size
    }
}
