/*
 * Binds one history row by showing its recording name and setting a click listener.
 */
package app.playback.ui

import api.rsp.HistoryPlayback
import com.brilaro.student.databinding.ItemPlaybackBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PlaybackItemBinder(
    private val binder: AdapterDelegateViewBindingViewHolder<HistoryPlayback, ItemPlaybackBinding>,
    private val onClick: (HistoryPlayback) -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        binder.binding.root.setOnClickListener {
            // Reads binder.item when the click happens, so the callback gets the item the row
            // holds at that moment, even after a rebind.
            onClick(binder.item)
        }
        binder.binding.name.text = binder.item.recordingName
    }
}
