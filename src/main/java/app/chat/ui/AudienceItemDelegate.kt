/*
 * Binds one row of a chat audience list from an AudienceChannel item. The bind block sets the
 * selection state, the unread badge, an icon and title chosen by the audience's kind, and a
 * counted subtitle. It also sets a throttled click that passes the row's ChatAudience to onClick.
 * The subtitle wording depends on whether the audience is Starred.
 */
package app.chat.ui

import androidx.core.view.isVisible
import app.chat.ChatAudience
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.ViewChatAudienceItemBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AudienceItemDelegate(private val formatter: ChatBadgeFormatter,
                           private val onClick: (ChatAudience) -> Unit) : Function1<AdapterDelegateViewBindingViewHolder<AudienceChannel, ViewChatAudienceItemBinding>, Unit> {
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<AudienceChannel, ViewChatAudienceItemBinding>) {
        builder.bind {
            val binding = builder.binding
            val item = builder.item
            // The click reads builder.item when it fires, not the item captured at bind time, so a
            // recycled holder reports the item it currently shows.
            binding.root.setThrottledClickListener {
                onClick(builder.item.data.audience)
            }
            binding.root.isSelected = item.selected
            val unread = item.data.unread
            binding.chatUnreadBadge.apply {
                // A zero or negative count hides the badge, but the formatter still sets its text.
                isVisible = unread > 0
                text = formatter.formatBadgeCount(unread)
            }
            val audience = item.data.audience
            binding.icon.setImageResource(when (audience) {
                is ChatAudience.Room -> R.drawable.ic_audience_room
                ChatAudience.Starred -> R.drawable.ic_audience_star
                ChatAudience.Staff -> R.drawable.ic_audience_staff
                is ChatAudience.Table -> R.drawable.ic_audience_table
                else -> -1
            })
            val string = builder.context.getString(when (audience) {
                is ChatAudience.Room -> R.string.room
                ChatAudience.Starred -> R.string.starred
                ChatAudience.Staff -> R.string.staff
                is ChatAudience.Table -> R.string.table
                else -> -1
            })
            binding.title.text = string
            with(binding.subtitle) {
                val participants = item.data.messages
                // Starred counts messages and every other audience counts participants. Zero uses
                // a separate plain string; 3, for example, takes the plural form with 3 filled in.
                text = if (audience == ChatAudience.Starred) {
                    if (participants == 0) builder.context.resources.getString(R.string.no_messages)
                    else builder.context.resources.getQuantityString(R.plurals.messages, participants, participants)
                } else {
                    if (participants == 0) builder.context.resources.getString(R.string.no_participants)
                    else builder.context.resources.getQuantityString(R.plurals.participants, participants, participants)
                }
            }
        }
    }
}
