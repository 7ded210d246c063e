/*
 * Applies one ChatUiData snapshot to the chat fragment. The entries go to the DifferAdapter's
 * differ. Without scroll, a RestartScrollAction runs when the diff commits. With scroll, a delayed
 * scrollToLatest coroutine replaces any earlier one held in fragment.scrollJob. The snapshot also
 * sets the anonymous switch visibility and the input or staff-restriction views.
 */
package app.chat.ui

import adapters.DifferAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.student.screens.chat.MessageItem
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ChatStateRenderer(
    private val fragment: ChatFragment,
    private val adapter: DifferAdapter<MessageItem>,
    private val layoutManager: LinearLayoutManager,
): (ChatUiData) -> Unit {
    override fun invoke(state: ChatUiData) {
        fragment.binding.anonymous.isVisible = state.canAnonym
        // Only updates without scroll get a commit callback, and it is wrapped as a Runnable for
        // submitList.
        val callback = if (!state.scroll) {
            RestartScrollAction(layoutManager, fragment, state)
        } else {
            null
        }
        adapter.differ.submitList(
            state.entries,
            callback?.let { Runnable(it) }
        )
        if (state.scroll) {
            fragment.selectedPosition = state.entries.size
            fragment.binding.hasNew.isVisible = false
            // Cancelling first leaves at most one pending scroll, so quick successive updates
            // don't stack delayed jumps.
            fragment.scrollJob?.cancel()
            fragment.scrollJob = fragment.lifecycleScope.launch {
                scrollToLatest(fragment, state)
            }
        }
        fragment.binding.messageHolder.isVisible = state.canWrite is ChatAccessState.Enabled
        fragment.binding.staffRestriction.isVisible = state.canWrite is ChatAccessState.DisabledStaff
    }
}
