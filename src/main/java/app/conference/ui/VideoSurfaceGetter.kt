package app.conference.ui

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import app.screen.UiState

class VideoSurfaceGetter(
    private val holder: AdapterDelegateViewBindingViewHolder<UiState.UiTableScreen, FragmentVideoFragmentBinding>,
) : () -> View {
    /**
     * Returns pollView, even though the name says surface.
     */
    override fun invoke(): View = holder.binding.pollView
}
