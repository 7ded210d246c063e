/*
 * Debounces scroll handling for the chat list. Each call cancels the fragment's pending job and
 * starts a new one that waits 500 ms. Once the fragment is started, the job updates the
 * new-message indicator. It scrolls to the bottom when a sent message lies at or after
 * selectedPosition and the list is near its end.
 */
package app.chat.ui

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.Logger2
import app.ui.util.runWhenStarted
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.student.screens.chat.MessageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RestartScrollAction(private val manager: LinearLayoutManager,
                          private val fragment: ChatFragment,
                          private val state: ChatUiData) : Function0<Unit> {
    override fun invoke() {
        fragment.coroutineScope?.cancel()
        fragment.coroutineScope = fragment.lifecycleScope.launch {
            delay(500)
            fragment.runWhenStarted {
                val newEntries = state.entries.filterIndexed { index, _ -> index > fragment.selectedPosition }
                val newMessagePosition = state.newMessagePosition
                // The indicator shows only when a new-message position exists (not -1) and lies
                // below the last fully visible row.
                fragment.binding.hasNew.isVisible =
                    newMessagePosition != -1 && newMessagePosition > manager.findLastCompletelyVisibleItemPosition()
                val newSent = state.entries.filterIndexed { index, _ -> index >= fragment.selectedPosition }
                    .firstOrNull { entity -> entity is MessageItem.SentMessage } != null
                val lastVisible = manager.findLastVisibleItemPosition()
                val max = fragment.selectedPosition - 1
                Logger2.d {
                    "newSent: $newSent lastVisible: $lastVisible size: ${state.entries.size}" +
                        " new: ${newEntries.size} max: $max"
                }
                // if a message has been added at the bottom
                if (newSent) {
                    // Scrolls only when the last visible row is at least selectedPosition - 1; for
                    // example, selectedPosition 10 needs lastVisible 9 or more.
                    if (lastVisible >= max) {
                        fragment.binding.recycler.scrollToPosition(state.entries.size - 1)
                    }
                }
            }
        }
    }
}
