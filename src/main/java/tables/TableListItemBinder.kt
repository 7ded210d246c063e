/*
 * Binds a table-list user row: it sets the name and avatar, then picks one role tag. The checks
 * run in order (professor, co-instructor, then teaching assistant), so the first match wins, and a
 * user who matches none has the tag hidden.
 */
package tables

import android.view.View
import app.ui.util.setInstructorTag
import app.ui.util.setTaTag
import avatar.MeetingParticipantRole
import com.brilaro.student.databinding.ViewTableListItemBinding
import ui.binding.DelegateBindingBuilder

class TableListItemBinder(
    private val holder: DelegateBindingBuilder<TableUiUser, ViewTableListItemBinding>
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        val binding = holder.binding
        val item = holder.item

        binding.title.text = item.name
        // Reset to visible on every bind because a recycled row may have had its tag hidden by an
        // earlier bind.
        binding.roleTag.visibility = View.VISIBLE
        binding.avatar.setAvatarInfo(item.avatarInfo)
        val user = item.user
        // Recorder accounts get no instructor tag
        if (user.role == MeetingParticipantRole.ProfRole.PROF && !user.userId.contains("sample-bot")) {
            setInstructorTag(binding.roleTag)
        } else if (user.role == MeetingParticipantRole.CoInstructorRole.CO_INSTRUCTOR && !user.userId.contains(
                "sample-bot"
            )
        ) {
            setInstructorTag(binding.roleTag)
        } else if (item.user.isTeachingAssistant) {
            setTaTag(binding.roleTag)
        } else {
            binding.roleTag.visibility = View.GONE
        }
    }
}
