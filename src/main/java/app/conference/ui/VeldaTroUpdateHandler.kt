package app.conference.ui

import app.log.Logger2
import app.screen.UiState
import app.ui.widgets.VeldaTroHolder
import com.brilaro.student.databinding.FragmentVeldaTroBinding
import jl.a_2

class VeldaTroUpdateHandler(
    private val viewModel: VeldaTroHolder,
    private val pollState: a_2<UiState.UiVeldaTro, FragmentVeldaTroBinding>
) : (List<Any?>) -> Unit {
    override fun invoke(items: List<Any?>) {
        // The items list is ignored; the poll data always comes from pollState, and is logged
        // before binding.
        Logger2.d(pollState.u().toString())
        viewModel.bind(pollState.u().data)
    }
}
