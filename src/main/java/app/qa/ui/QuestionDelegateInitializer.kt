/*
 * Sets up the adapter delegate for question rows by registering a QuestionItemBinder on each view
 * holder, so every bind fills the row, sends long presses to onLongClick and sends the download
 * button to onDownload.
 */
package app.qa.ui

import android.view.View
import com.brilaro.student.databinding.ViewQaQuestionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class QuestionDelegateInitializer(
    private val onLongClick: (View, String) -> Unit,
    private val onDownload: (id: String, name: String, location: String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<QaQuestionItem, ViewQaQuestionBinding>) -> Unit {
    override fun invoke(
        binding: AdapterDelegateViewBindingViewHolder<QaQuestionItem, ViewQaQuestionBinding>
    ) {
        binding.bind(QuestionItemBinder(binding, onLongClick, onDownload))
    }
}
