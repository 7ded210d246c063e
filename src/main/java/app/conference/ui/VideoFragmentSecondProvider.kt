/*
 * A poll supplier for a classwide screen holder. It returns null when the current item has no
 * poll, and it follows rebinds of the holder.
 */
package app.conference.ui

import app.poll2.Poll
import app.screen.UiState.UiClasswideScreen
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Gives the item's poll, read at call time.
 */
class VideoFragmentSecondProvider(
    private val holder: AdapterDelegateViewBindingViewHolder<UiClasswideScreen, FragmentVideoFragmentBinding>
) : Function0<Poll?> {
    override fun invoke(): Poll? {
        return holder.item.poll
    }
}
