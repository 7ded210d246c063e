/*
 * Sets up the adapter delegate for thread rows by registering a ThreadItemBinder on each view
 * holder, so every bind fills the row, formats the reply badge with statusFormatter and sends taps
 * to onThreadClick.
 */
package app.qa.ui

import app.chat.QaThreadData
import app.chat.ui.ChatBadgeFormatter
import com.brilaro.student.databinding.ViewQaThreadItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ThreadDelegateInitializer(
    private val statusFormatter: ChatBadgeFormatter,
    private val onThreadClick: (QaThreadData) -> Unit
) : (AdapterDelegateViewBindingViewHolder<QaThreadUi, ViewQaThreadItemBinding>) -> Unit {
    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<QaThreadUi, ViewQaThreadItemBinding>) {
        binding.bind(ThreadItemBinder(binding, statusFormatter, onThreadClick))
    }
}
