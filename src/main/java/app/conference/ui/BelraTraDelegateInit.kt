package app.conference.ui

import app.screen.UiState.UiTableDoc
import app.ui.widgets.BelraTraController
import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Builds one BelraTraController per view holder, when the holder is created. Every later bind
 * reuses it for whichever item is bound.
 */
internal object BelraTraDelegateInit : Function1<AdapterDelegateViewBindingViewHolder<UiTableDoc, FragmentBelraTraBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<UiTableDoc, FragmentBelraTraBinding>) {
        val binding = holder.binding
        val view = holder.context
        val belraTraController = BelraTraController(view, binding)
        holder.bind(
            BelraTraListAction(
                belraTraController,
                holder
            )
        )
    }
}
