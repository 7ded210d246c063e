/*
 * Sets up one VeldaTro row view holder. It builds a VeldaTroHolder from the context, the binding,
 * a Glide request manager for the root view, the engagement sender and the selection handler, and
 * then sets up its views. ScrollGlideUpdater is registered for recycling and VeldaTroUpdateHandler
 * for binds, and both share that holder.
 */
package app.conference.ui

import app.ui.widgets.VeldaTroHolder
import com.bumptech.glide.Glide
import com.brilaro.student.databinding.FragmentVeldaTroBinding
import com.brilaro.student.screens.conference.ClassRoomStringPairHandler
import engagement.EngagementSender
import app.screen.UiState
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class VeldaTroOptionDelegate(
    private val optionItem: EngagementSender,
    private val onOptionSelected: ClassRoomStringPairHandler
) : Function1<AdapterDelegateViewBindingViewHolder<UiState.UiVeldaTro, FragmentVeldaTroBinding>, Unit> {
    override fun invoke(p1: AdapterDelegateViewBindingViewHolder<UiState.UiVeldaTro, FragmentVeldaTroBinding>) {
        val context = p1.context

        val bnd = p1.binding
        val glide = Glide.with(bnd.root)

        val veldaTroHolder = VeldaTroHolder(context, bnd, glide, optionItem, onOptionSelected)
        // Views are set up here once, before any bind callback can run.
        veldaTroHolder.setupViews()

        p1.onViewRecycled(ScrollGlideUpdater(veldaTroHolder))
        p1.bind(VeldaTroUpdateHandler(veldaTroHolder, p1))
    }
}
