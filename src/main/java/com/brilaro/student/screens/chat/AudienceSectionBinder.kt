/*
 * Fills the participants page of the audience pager from a ChatSidebarState.Participants item. It
 * first toggles the empty view, then builds one flat list of AudienceParticipant rows: the tutor
 * first, then cohosts, then the other participants. A row is marked when its name equals the name
 * of the current direct audience. AudienceDelegateFactory installs it as the holder's bind
 * callback, so each bind replaces the adapter's items and redraws the whole list.
 */
package com.brilaro.student.screens.chat

import androidx.core.view.isVisible
import app.chat.ui.AudienceDelegateAdapter
import app.chat.ui.AudienceParticipant
import app.chat.ChatAudience
import com.brilaro.student.databinding.ViewAudienceModeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import avatar.MeetingParticipantRole

/**
 * Binds the participants list of an audience page.
 *
 * @property viewHolder The view holder of the audience view.
 * @property adapter The adapter displaying the participants.
 */
class AudienceSectionBinder(
    val viewHolder: AdapterDelegateViewBindingViewHolder<ChatSidebarState.Participants, ViewAudienceModeBinding>,
    val adapter: AudienceDelegateAdapter
) : (List<Any>) -> Unit {

    /**
     * Payloads are never read, so a partial rebind still rebuilds every row.
     */
    override fun invoke(payloads: List<Any>) {
        // The empty view shows only when all three groups are absent: no tutor, no cohosts and no
        // participants. Any one of them hides it.
        viewHolder.binding.empty.isVisible = viewHolder.item.run {
            items.tutor == null && items.cohosts.isEmpty() && items.participants.isEmpty()
        }

        adapter.items = buildList {
            // When current is not a ChatAudience.Direct, the safe cast gives null and orEmpty
            // turns it into a non-null String for the comparisons below.
            val current = (viewHolder.item.current as? ChatAudience.Direct)?.name.orEmpty()
            viewHolder.item.items.tutor?.let {
                // Marking is by name equality, so two rows with the same participant name are both
                // marked. The third argument is true only for this tutor row.
                add(AudienceParticipant(it, current == it.participant.name, true, false, false))
            }
            addAll(
                viewHolder.item.items.cohosts.map {
                    // Cohost rows set only the fourth argument to true.
                    AudienceParticipant(it, current == it.participant.name, false, true, false)
                }
            )
            addAll(
                viewHolder.item.items.participants.map {
                    // The last flag is true only when the participant's role is
                    // MeetingParticipantRole.TaRole, so TAs stay in the participants group.
                    AudienceParticipant(
                        it,
                        current == it.participant.name,
                        false,
                        false,
                        it.participant.role is MeetingParticipantRole.TaRole
                    )
                }
            )
        }

        // The items list is replaced wholesale with no diffing, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
}
