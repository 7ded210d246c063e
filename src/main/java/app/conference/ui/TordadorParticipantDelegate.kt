/*
 * Fills one participant row of a sub-room list. Once per view holder it registers a bind block,
 * and each bind shows the item's name and, for the three staff roles, the matching role tag.
 */
package app.conference.ui

import android.view.View
import app.tordador.SubRooms
import app.ui.util.setCoInstructorTag
import app.ui.util.setInstructorTag
import app.ui.util.setTaTag
import avatar.MeetingParticipantRole
import com.brilaro.student.databinding.TordadorParticipantViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A named staff member in a sub-room's card (TordaDorRecyclerSetup's nested list): the name and the
 * role tag (instructor, co-instructor or TA), as the participant tiles tag them.
 */
class TordadorParticipantDelegate :
    (AdapterDelegateViewBindingViewHolder<SubRooms.Participant, TordadorParticipantViewBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SubRooms.Participant, TordadorParticipantViewBinding>) {
        holder.bind {
            holder.binding.instructorName.text = holder.item.name
            // Any other role, or none, hides the tag view. Rows are recycled, so every bind sets
            // the tag again rather than keeping the last item's.
            when (holder.item.role) {
                MeetingParticipantRole.ProfRole.PROF -> setInstructorTag(holder.binding.tag)
                MeetingParticipantRole.CoInstructorRole.CO_INSTRUCTOR -> setCoInstructorTag(holder.binding.tag)
                MeetingParticipantRole.TaRole.TA -> setTaTag(holder.binding.tag)
                else -> holder.binding.tag.visibility = View.GONE
            }
        }
    }
}
