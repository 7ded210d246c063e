/*
 * Binds one AudienceParticipant row: click action, role tag, selection state, title, unread badge
 * and avatar. Each call reads the item currently held by the delegate builder, so one renderer
 * serves whichever participant is bound at that moment.
 */
package app.chat.ui

import app.chat.ChatAudience
import app.ui.util.setInstructorTag
import app.ui.util.setTaTag
import android.view.View
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.ViewChatParticipantItemBinding
import ui.binding.DelegateBindingBuilder

class ParticipantItemRenderer(
    private val viewHolder: DelegateBindingBuilder<AudienceParticipant, ViewChatParticipantItemBinding>,
    private val formatter: ChatBadgeFormatter,
    private val onClick: (ChatAudience) -> Unit,
): (List<Any>) -> Unit {
    override fun invoke(param: List<Any>) {
        // The lambda reads viewHolder.item when the click happens, so it reports the audience
        // bound at click time, not at bind time.
        ViewUtils.setThrottledClickListener(viewHolder.binding.root) {
            viewHolder.item.data.audience.let(onClick)
        }
        val binding = viewHolder.binding

        // The flags are checked in order, so an item marked both instructor and TA shows the
        // instructor tag. Co-instructors get the instructor tag too, and no flag hides the tag.
        if (viewHolder.item.roleTagInstructor) {
            setInstructorTag(binding.roleTag)
        } else if (viewHolder.item.roleTagCoInstructor) {
            setInstructorTag(binding.roleTag)
        } else if (viewHolder.item.roleTagTa) {
            setTaTag(binding.roleTag)
        } else {
            binding.roleTag.visibility = View.GONE
        }

        binding.root.isSelected = viewHolder.item.selected
        binding.subtitle.visibility = View.GONE
        binding.title.text = viewHolder.item.data.audience.name
        val count = viewHolder.item.data.unreadCount
        // For example, 0 or a negative count hides the badge, while 14 shows it with the text
        // "9+". The text is set even when the badge is hidden.
        binding.chatUnreadBadge.visibility = when {
            count <= 0 -> View.GONE
            else -> View.VISIBLE
        }
        binding.chatUnreadBadge.text = formatter.formatBadgeCount(viewHolder.item.data.unreadCount)
        binding.avatarIcon.setAvatar(viewHolder.item.data.avatar)
    }
}
