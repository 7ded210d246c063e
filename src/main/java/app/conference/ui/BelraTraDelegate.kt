package app.conference.ui

import com.brilaro.student.databinding.FragmentBelraTraBinding
import app.ui.widgets.BelraTraView

/**
 * Registers a BelraTraBinder built around a new BelraTraView, so each delegate gets its own
 * view.
 */
class BelraTraDelegate : (jl.a_2<*, FragmentBelraTraBinding>) -> Unit {
    override fun invoke(delegate: jl.a_2<*, FragmentBelraTraBinding>) {
        delegate.t(BelraTraBinder(BelraTraView(delegate.w, delegate.u), delegate))
    }
}
