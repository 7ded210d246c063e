package app.conference.ui

import app.screen.UiState.UiClasswideScreen
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Gives the whiteboard data of the item currently bound.
 */
class VideoFragmentThirdProvider(
    private val holder: AdapterDelegateViewBindingViewHolder<UiClasswideScreen, FragmentVideoFragmentBinding>
) : Function0<WhiteboardData?> {
    override fun invoke(): WhiteboardData? {
        return holder.item.whiteboardData
    }
}
