/*
 * Supplies the participant of the holder's current item, read on each call. After a rebind it
 * returns the new item's value, which may be null.
 */
package app.conference.ui

import app.members.UiParticipant
import app.screen.UiState.UiClasswideScreen
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class VideoFragmentFirstProvider(
    private val holder: AdapterDelegateViewBindingViewHolder<UiClasswideScreen, FragmentVideoFragmentBinding>
) : Function0<UiParticipant?> {
    override fun invoke(): UiParticipant? {
        return holder.item.participant
    }
}
