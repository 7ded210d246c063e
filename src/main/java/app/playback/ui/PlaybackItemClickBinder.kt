/*
 * Setup block for a history row: it registers a PlaybackItemBinder with the same onClick as the
 * bind callback, so the name and the click listener are refreshed on every bind.
 */
package app.playback.ui

import api.rsp.HistoryPlayback
import com.brilaro.student.databinding.ItemPlaybackBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PlaybackItemClickBinder(
    private val onClick: (HistoryPlayback) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<HistoryPlayback, ItemPlaybackBinding>) -> Unit {
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<HistoryPlayback, ItemPlaybackBinding>) {
        builder.bind(PlaybackItemBinder(builder, onClick))
    }

}
