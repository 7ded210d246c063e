/*
 * Registers an InstructorRequestBinder for the holder. Because the binder keeps the holder rather
 * than an item, each bind reads whatever item is current at that moment.
 */
package app.conference.ui

import com.brilaro.student.databinding.ViewInstructorRequestBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class InstructorRequestDelegate : (AdapterDelegateViewBindingViewHolder<InstructorRequestItem, ViewInstructorRequestBinding>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<InstructorRequestItem, ViewInstructorRequestBinding>) {
        delegate.bind(InstructorRequestBinder(delegate))
    }
}
