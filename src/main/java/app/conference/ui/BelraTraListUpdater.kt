/*
 * On each bind, loads the current item's link into the doc loader and marks the doc view active.
 */
package app.conference.ui

import app.screen.UiState
import com.brilaro.student.databinding.FragmentBelraTraBinding
import adapters.DelegateBindingBuilder
import docs.SharedDocLoader

class BelraTraListUpdater(
    private val adapter: SharedDocLoader,
    private val binding: DelegateBindingBuilder<UiState.UiClassDoc, FragmentBelraTraBinding>
) : Function1<List<Any>, Unit> {
    override operator fun invoke(payloads: List<Any>) {
        // Reads binding.item at call time rather than capturing it when the updater is built.
        adapter.load(binding.item.link)
        binding.binding.docView.setActive(true)
    }
}
