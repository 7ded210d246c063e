package app.conference.ui

import com.brilaro.student.databinding.ViewInstructorRequestBinding

class InstructorRequestDelegate : (jl.a_2<InstructorRequestItem, ViewInstructorRequestBinding>) -> Unit {
    /**
     * Registers the binder that refreshes text and click handlers on each bind.
     */
    override fun invoke(delegate: jl.a_2<InstructorRequestItem, ViewInstructorRequestBinding>) {
        delegate.t(InstructorRequestBinder(delegate))
    }
}
