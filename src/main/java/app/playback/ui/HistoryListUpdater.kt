/*
 * Bind callback for the playback-history section: it pushes the bound item's playbacks into the
 * holder's differ adapter and shows either the list or the empty prompt. The payload list is
 * ignored, so every bind is a full refresh.
 */
package app.playback.ui

import androidx.core.view.isVisible
import app.log.Logger2
import app.screen.UiState
import com.brilaro.student.databinding.FragmentPlaybackHistoryBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class HistoryListUpdater(
    private val holder: PlaybackHistoryViewHolder,
    private val binder: AdapterDelegateViewBindingViewHolder<UiState.UiPlaybackList, FragmentPlaybackHistoryBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        bind()
    }

    private fun bind() = with(holder) {
        // Verbose trace of the bind call
        if (Logger2.level <= 2) {
            val tagAndName = Logger2.target()
            val message = Logger2.format(tagAndName.method, "bind")
            if (message != null) {
                Logger2.v(tagAndName.tag, message)
            }
        }

        val playbacks = binder.item.playbacks

        // Setting items submits the list to the async differ rather than replacing rows directly.
        adapter.items = playbacks

        with(binding) {
            // Exactly one of the two views is visible: an empty list shows only the prompt.
            historyList.isVisible = playbacks.isNotEmpty()
            noPlaybacksPrompt.isVisible = playbacks.isEmpty()
        }
    }
}
