/*
 * Extension properties that forward to ViewMessageBinding's generated view fields. A setter-style
 * function sets the reply view's expand view, so ChatMessageView can use its own names.
 */
package com.brilaro.student.views

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brilaro.student.databinding.ViewMessageBinding

/* ViewMessageBinding's views under the names ChatMessageView reads them by. */

val ViewMessageBinding.arrow: ImageView get() = arrowIcon
val ViewMessageBinding.audience: TextView get() = audienceText
val ViewMessageBinding.bodyFile: LinearLayout get() = bodyFileLayout
val ViewMessageBinding.download: TextView get() = downloadText
val ViewMessageBinding.name: TextView get() = nameText
val ViewMessageBinding.replyHolder: LinearLayout get() = replyHolderLayout
/**
 * Typed as HideOnEllipsisTextView, so the reply text can take an expandView.
 */
val ViewMessageBinding.replyText: HideOnEllipsisTextView get() = replyTextView

/** [HideOnEllipsisTextView.expandView] set by its Java-style setter name. */
fun HideOnEllipsisTextView.setExpandView(view: android.view.View?) {
    // Assigns the property directly, and a null view is accepted.
    expandView = view
}
