/*
 * Inflates the view_chat_message_my_deleted layout and wraps it in its generated view binding.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewChatMessageMyDeletedBinding
import com.brilaro.students.R

object DeletedMessageViewBinder : Function2<LayoutInflater, ViewGroup, ViewChatMessageMyDeletedBinding> {
    /**
     * Passing false to inflate uses the parent for layout params but does not attach the new view
     * to it.
     */
    override fun invoke(layoutInflater: LayoutInflater,
                        parent: ViewGroup): ViewChatMessageMyDeletedBinding =
        ViewChatMessageMyDeletedBinding.bind(
            layoutInflater.inflate(R.layout.view_chat_message_my_deleted, parent, false))
}
