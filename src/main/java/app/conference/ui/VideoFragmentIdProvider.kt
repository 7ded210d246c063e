/*
 * Supplies the participant of the table-screen item that the builder holds at call time, or null
 * when that item has none.
 */
package app.conference.ui

import app.screen.UiState
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import adapters.DelegateBindingBuilder
import app.members.UiParticipant

class VideoFragmentIdProvider(private val binding: DelegateBindingBuilder<UiState.UiTableScreen, FragmentVideoFragmentBinding>) :
    Function0<UiParticipant?> {
    override operator fun invoke(): UiParticipant? {
        return binding.item.participant
    }
}
