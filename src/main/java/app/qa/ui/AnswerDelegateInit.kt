/*
 * Builds the answer delegate's setup block, which registers AnswerItemBinder so every bind passes
 * the holder's item and both callbacks to the message view.
 */
package app.qa.ui

import android.view.View
import com.brilaro.student.databinding.ViewQaAnswerBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

fun AnswerDelegateInit(
    onDownload: (String, String, String) -> Unit,
    onLongClick: (View, String) -> Unit
): AdapterDelegateViewBindingViewHolder<QaAnswerItem, ViewQaAnswerBinding>.() -> Unit =
    { bind(AnswerItemBinder(this, onDownload, onLongClick)) }
