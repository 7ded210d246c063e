/*
 * Binds one sub-room card from its SubRooms.Room item on every call, ignoring payloads. It sets
 * the label text, the join button's visibility and click handler, and a main or secondary colour
 * set for the stroke, label, join button and ledge. It also marks the current room with an icon,
 * refills the row's nested participant adapter, and writes plural user and table counts. All of
 * this reads the holder's current item, so a reused card is fully overwritten.
 */
package app.conference.ui

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import app.tordador.SubRooms
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.brilaro.student.databinding.ItemTordaDorBinding
import com.brilaro.students.R
import app.ui.util.onClick
import app.chat.ui.TordaDorClickHandler
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class TordaDorBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<SubRooms.Room, ItemTordaDorBinding>,
    private val subRooms: ListDelegationAdapter<List<SubRooms.Participant>>,
    private val onClick: (SubRooms.Room) -> Unit,
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        delegate.binding.label.text = when (delegate.item.type) {
            SubRooms.RoomType.Main -> delegate.context.getString(R.string.main_room)
            // Only the part of the name before the "###" separator is shown
            else -> delegate.item.name.split("###").firstOrNull() ?: delegate.item.name
        }

        // Join shows only for a room that is joinable and not the current one; for example, a
        // joinable current room hides it.
        delegate.binding.join.isVisible = delegate.item.isJoinable && !delegate.item.isCurrent
        delegate.binding.join.onClick(TordaDorClickHandler(onClick, delegate, 1))

        // The room type picks three colour resources, built as a nested Pair and flattened in let.
        // For example, Main gives primary_container_press for the label background, primary for
        // the text and border, and primary_container for the join background.
        val (textBackground, textColor, joinBackground) = when (delegate.item.type) {
            SubRooms.RoomType.Main -> R.color.primary_container_press to R.color.primary to R.color.primary_container
            else -> R.color.secondary_container_press to R.color.secondary to R.color.secondary_container
        }.let {
            val (colors, container) = it
            val (background, textAndBorder) = colors
            Triple(background, textAndBorder, container)
        }

        delegate.binding.cardView.setStrokeColor(
            ColorStateList.valueOf(delegate.context.getColor(textColor))
        )
        delegate.binding.label.setBackgroundColor(delegate.context.getColor(textBackground))
        delegate.binding.join.setTextColor(delegate.context.getColor(textColor))
        // The start drawable is the selected icon for the current room and 0, meaning none,
        // otherwise. Setting it on every bind clears the icon on a reused card.
        delegate.binding.label.setCompoundDrawablesWithIntrinsicBounds(
            if (delegate.item.isCurrent) R.drawable.ic_selected_sub_room else 0,
            0,
            0,
            0
        )
        delegate.binding.join.backgroundTintList =
            ColorStateList.valueOf(delegate.context.getColor(joinBackground))
        delegate.binding.ledge.backgroundTintList = ColorStateList.valueOf(delegate.context.getColor(textColor))

        // Participants are listed instructors first, then assistants, then students;
        // notifyDataSetChanged redraws the whole nested list.
        subRooms.items = (delegate.item.instructors + delegate.item.assistants + delegate.item.students)
        subRooms.notifyDataSetChanged()

        // usersCount both picks the plural form and fills the format, so 1 gives the singular
        // string with 1.
        delegate.binding.users.text = delegate.context.resources.getQuantityString(
            R.plurals.users_format,
            delegate.item.usersCount,
            delegate.item.usersCount
        )
        delegate.binding.tables.text = delegate.context.resources.getQuantityString(
            R.plurals.tables_format,
            delegate.item.tablesCount,
            delegate.item.tablesCount
        )

    }
}
