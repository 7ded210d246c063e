package app.conference.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import app.screen.UiState

class VideoPlayerViewGetter(
    private val holder: AdapterDelegateViewBindingViewHolder<UiState.UiTableScreen, FragmentVideoFragmentBinding>,
) : () -> Any {
    /**
     * Returns the bottomResult view of the bound holder.
     */
    override fun invoke(): Any = holder.binding.bottomResult
}
