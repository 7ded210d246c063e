/*
 * Binds an instructor request row: the title text, the action button label taken from the first
 * value of item.action, and click handlers for the cancel icon and the action button. Payloads are
 * ignored, so every call rebinds the whole row and creates new handlers from the holder.
 */
package app.conference.ui

import com.brilaro.student.databinding.ViewInstructorRequestBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.listeners.ActionClickHandler
import app.listeners.CancelClickHandler
import app.ui.util.onClick

class InstructorRequestBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<InstructorRequestItem, ViewInstructorRequestBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        delegate.binding.messageText.text = delegate.item.title
        delegate.binding.cancelIcon.onClick(CancelClickHandler(delegate, 2))
        delegate.binding.actionButton.text = delegate.item.action.first
        delegate.binding.actionButton.onClick(ActionClickHandler(delegate, 3))
    }
}
