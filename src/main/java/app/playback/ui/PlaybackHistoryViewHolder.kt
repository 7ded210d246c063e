/*
 * Holds the history section's binding and a dedicated adapter for its nested list of
 * HistoryPlayback rows. The adapter diffs with HistoryPlaybackDiffCallback and has one delegate,
 * which inflates rows through ItemPlaybackInflater and binds them through PlaybackItemClickBinder.
 */
package app.playback.ui

import androidx.recyclerview.widget.RecyclerView
import api.rsp.HistoryPlayback
import com.brilaro.student.databinding.FragmentPlaybackHistoryBinding
import com.brilaro.student.databinding.ItemPlaybackBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class PlaybackHistoryViewHolder(
    val binding: FragmentPlaybackHistoryBinding,
    onPlaybackSelected: (HistoryPlayback) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder, so the same adapter and its items are reused each time the view is
     * reattached.
     */
    val adapter = AsyncListDifferDelegationAdapter(
        HistoryPlaybackDiffCallback(),
        adapterDelegateViewBinding<HistoryPlayback, HistoryPlayback, ItemPlaybackBinding>(
            viewBinding = ItemPlaybackInflater,
            block = PlaybackItemClickBinder(onPlaybackSelected)
        )
    )
}
