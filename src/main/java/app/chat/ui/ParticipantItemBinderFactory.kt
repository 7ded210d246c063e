/*
 * Inflates the participant row binding under the given parent with attachToRoot false, leaving
 * attachment to the caller.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewChatParticipantItemBinding

val participant: (LayoutInflater, ViewGroup) -> ViewChatParticipantItemBinding = { layoutInflater, parent ->
    ViewChatParticipantItemBinding.inflate(
        layoutInflater,
        parent,
        false,
    )
}
