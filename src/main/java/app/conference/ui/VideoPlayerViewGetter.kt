package app.conference.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import app.screen.UiState
import app.poll2.Poll

class VideoPlayerViewGetter(
    private val holder: AdapterDelegateViewBindingViewHolder<UiState.UiTableScreen, FragmentVideoFragmentBinding>,
) : () -> Poll? {
    /**
     * Gives the bound table screen's poll, read at call time.
     */
    override fun invoke(): Poll? = holder.item.poll
}
