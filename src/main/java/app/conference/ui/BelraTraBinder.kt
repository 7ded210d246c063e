/*
 * Fills the shared Miro card each time an adapter item is bound. It uses the link from the bound
 * UiState.UiInstructorMiro, fixed icon and string resources, and a throttled open button, and it
 * ignores the payload list passed to invoke.
 */
package app.conference.ui

import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.widgets.OpenLinkClickListener
import app.screen.UiState
import app.ui.util.setThrottledClickListener
import widgets.SharedDocView

class BelraTraBinder(
    val presenter: SharedDocView,
    val bindingFactory: AdapterDelegateViewBindingViewHolder<UiState.UiInstructorMiro, FragmentBelraTraBinding>,
) : (List<Any>) -> Unit {

    override fun invoke(void: List<Any>) {
        val item = bindingFactory.item
        val url = item.link
        with(presenter) {
            binding.iconView.setImageResource(R.drawable.ic_miro)
            binding.titleView.setText(R.string.shared_miro_title)
            binding.subtitleView.setText(R.string.open_with_browser_or_application)
            // The listener is built anew on each bind, so a recycled holder opens the link of the
            // item now bound rather than the previous one.
            binding.open.setThrottledClickListener(
                OpenLinkClickListener(3, url, presenter)
            )
            // Tips are switched on for every bind, because isInTipMode is a constant true.
            val tips = bindingFactory.binding.miroTips
            val isInTipMode = true
            tips.setActive(isInTipMode)
        }
    }
}
