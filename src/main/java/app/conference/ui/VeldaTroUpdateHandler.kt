/*
 * Rebinds a VeldaTro holder to the data of the item in an adapter-delegate view holder, logging
 * the item first.
 */
package app.conference.ui

import app.log.Logger2
import app.screen.UiState
import app.ui.widgets.VeldaTroHolder
import com.brilaro.student.databinding.FragmentVeldaTroBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class VeldaTroUpdateHandler(
    private val viewModel: VeldaTroHolder,
    private val pollState: AdapterDelegateViewBindingViewHolder<UiState.UiVeldaTro, FragmentVeldaTroBinding>
) : (List<Any?>) -> Unit {
    /**
     * The payload list is ignored; each call rebinds from the view holder's current item.
     */
    override fun invoke(items: List<Any?>) {
        Logger2.d(pollState.item.toString())
        viewModel.bind(pollState.item.data)
    }
}
