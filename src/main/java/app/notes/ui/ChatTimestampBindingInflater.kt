/*
 * Inflates the chat timestamp layout into its view binding, passing false so the parent only
 * supplies layout parameters and the caller adds the view.
 */
package app.notes.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewChatTimestampBinding
import com.brilaro.students.R

internal object ChatTimestampBindingInflater : Function2<LayoutInflater, ViewGroup, ViewChatTimestampBinding> {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewChatTimestampBinding {
        val view = inflater.inflate(R.layout.view_chat_timestamp, parent, false)
        return ViewChatTimestampBinding.bind(view)
    }
}
