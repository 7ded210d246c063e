package app.conference.ui

import app.screen.UiState
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import adapters.DelegateBindingBuilder

class VideoFragmentIdProvider(private val binding: DelegateBindingBuilder<UiState.UiTableScreen, FragmentVideoFragmentBinding>) :
    Function0<Any> {
    /**
     * The participant serves as the item identity for this view.
     */
    override operator fun invoke(): Any {
        return binding.item.participant
    }
}
