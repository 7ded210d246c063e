package app.conference.ui

import app.screen.UiState.UiClasswideScreen
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Gives the participant of the item currently bound. It's read at call time, so it follows
 * rebinds.
 */
class VideoFragmentFirstProvider(
    private val holder: AdapterDelegateViewBindingViewHolder<UiClasswideScreen, FragmentVideoFragmentBinding>
) : Function0<Participant?> {
    override fun invoke(): Participant? {
        return holder.item.participant
    }
}
