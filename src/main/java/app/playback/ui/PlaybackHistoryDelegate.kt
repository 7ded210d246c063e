/*
 * Wires the playback-history section so that each created view gets a PlaybackHistoryViewHolder
 * with its own adapter and the selection callback. The adapter is set on the inner list when the
 * view attaches and cleared when it detaches. Each bind refreshes the list through
 * HistoryListUpdater.
 */
package app.playback.ui

import api.rsp.HistoryPlayback
import app.screen.UiState
import com.brilaro.student.databinding.FragmentPlaybackHistoryBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PlaybackHistoryDelegate(
    private val onItemSelected: (HistoryPlayback) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<UiState.UiPlaybackList, FragmentPlaybackHistoryBinding>) -> Unit {
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<UiState.UiPlaybackList, FragmentPlaybackHistoryBinding>): Unit =
        with(builder) {
            val holder = PlaybackHistoryViewHolder(binding, onItemSelected)

            onViewAttachedToWindow(SetAdapterAction(holder))
            onViewDetachedFromWindow(ClearAdapterAction(holder))
            bind(HistoryListUpdater(holder, builder))
        }
}
