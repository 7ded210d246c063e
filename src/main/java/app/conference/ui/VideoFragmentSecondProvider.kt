package app.conference.ui

import app.screen.UiState.UiClasswideScreen
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Gives the item's poll, read at call time, under the Participant type.
 */
class VideoFragmentSecondProvider(
    private val holder: AdapterDelegateViewBindingViewHolder<UiClasswideScreen, FragmentVideoFragmentBinding>
) : Function0<Participant?> {
    override fun invoke(): Participant? {
        return holder.item.poll
    }
}
