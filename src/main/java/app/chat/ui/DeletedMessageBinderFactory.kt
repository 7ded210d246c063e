/*
 * Inflates the deleted-message binding under the given parent with attachToRoot set to false, so
 * the view is not attached yet.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewChatMessageDeletedBinding

val deletedMessage: (LayoutInflater, ViewGroup) -> ViewChatMessageDeletedBinding = { layoutInflater, parent ->
    ViewChatMessageDeletedBinding.inflate(
        layoutInflater,
        parent,
        false,
    )
}
