/*
 * On each bind, whatever the payloads, opens the bound item's link through the shared controller
 * and then marks the doc tips view active.
 */
package app.conference.ui

import app.screen.UiState.UiTableDoc
import app.ui.widgets.BelraTraController
import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class BelraTraListAction(
    private val belraTraController: BelraTraController,
    private val holder: AdapterDelegateViewBindingViewHolder<UiTableDoc, FragmentBelraTraBinding>
) : Function1<List<Any?>, Unit> {

    override fun invoke(payloads: List<Any?>) {
        // holder.item is read on every call, so a reused holder opens the link of the item it
        // currently holds.
        val url = holder.item.link
        belraTraController.openLink(url)
        holder.binding.docTips.setActive(true)
    }

}
