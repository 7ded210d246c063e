/*
 * Produces the bind callback for an answer row, which hands the wrapped ChatItem, its autoLink
 * flag and both callbacks to the message view.
 */
package app.qa.ui

import android.view.View
import com.brilaro.student.databinding.ViewQaAnswerBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * The payload list is ignored, so a partial rebind redraws the whole message.
 */
fun AnswerItemBinder(
    binding: AdapterDelegateViewBindingViewHolder<QaAnswerItem, ViewQaAnswerBinding>,
    onDownload: (String, String, String) -> Unit,
    onLongClick: (View, String) -> Unit
): (List<Any>) -> Unit = {
    binding.binding.message.bind(
        binding.item.item,
        binding.item.autoLink,
        onDownload,
        onLongClick
    )
}
