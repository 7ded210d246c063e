package app.conference.ui

import com.brilaro.student.databinding.ViewInstructorRequestBinding
import app.listeners.ActionClickHandler
import app.listeners.CancelClickHandler
import app.ui.util.onClick

class InstructorRequestBinder(
    private val delegate: jl.a_2<InstructorRequestItem, ViewInstructorRequestBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Every call rewrites text and click handlers, so recycled rows never keep stale ones.
        delegate.u.message.text = delegate.u().message
        delegate.u.cancel.onClick(CancelClickHandler(delegate, 2))
        delegate.u.action.text = delegate.u().action.label
        delegate.u.action.onClick(ActionClickHandler(delegate, 3))
    }
}
