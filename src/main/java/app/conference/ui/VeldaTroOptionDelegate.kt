package app.conference.ui

import app.ui.widgets.VeldaTroHolder
import com.bumptech.glide.Glide
import com.brilaro.student.databinding.FragmentVeldaTroBinding
import com.brilaro.student.screens.conference.ClassRoomStringPairHandler
import engagement.EngagementSender

class VeldaTroOptionDelegate(
    private val optionItem: EngagementSender,
    private val onOptionSelected: ClassRoomStringPairHandler
) : Function1<jl.a_2<*, *>, Unit> {
    /**
     * Sets up the quick poll holder once per view, then registers the scroll and update callbacks.
     */
    override fun invoke(p1: jl.a_2<*, *>) {
        val context = p1.w

        val bnd = p1.u as FragmentVeldaTroBinding
        val glide = Glide.with(bnd.root)

        val veldaTroHolder = VeldaTroHolder(context, bnd, glide, optionItem, onOptionSelected)
        veldaTroHolder.setupViews()

        // Registration follows setupViews so the callbacks only see initialized views.
        p1.x(ScrollGlideUpdater(veldaTroHolder))
        p1.t(VeldaTroUpdateHandler(veldaTroHolder, p1))
    }
}
