/*
 * Inflates the item_playback layout into a binding for one history row, passing false so the view
 * is not attached to the parent, which the RecyclerView does itself.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ItemPlaybackBinding
import com.brilaro.students.R

object ItemPlaybackInflater : (LayoutInflater, ViewGroup) -> ItemPlaybackBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemPlaybackBinding =
        ItemPlaybackBinding.bind(
            inflater.inflate(R.layout.item_playback, parent, false)
        )
}
