package app.conference.ui

import com.brilaro.student.databinding.FragmentBelraTraBinding
import app.ui.widgets.BelraTraView
import app.screen.UiState
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Registers a BelraTraBinder built around a new BelraTraView, so each delegate gets its own
 * view.
 */
class BelraTraDelegate : (AdapterDelegateViewBindingViewHolder<UiState.UiInstructorMiro, FragmentBelraTraBinding>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<UiState.UiInstructorMiro, FragmentBelraTraBinding>) {
        delegate.bind(BelraTraBinder(BelraTraView(delegate.context, delegate.binding), delegate))
    }
}
