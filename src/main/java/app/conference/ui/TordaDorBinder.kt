package app.conference.ui

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import app.tordador.SubRooms
import com.brilaro.student.databinding.ItemTordaDorBinding
import com.brilaro.students.R
import app.ui.util.onClick
import app.chat.ui.TordaDorClickHandler
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class TordaDorBinder(
    private val delegate: jl.a_2<SubRooms.Room, ItemTordaDorBinding>,
    private val subRooms: ListDelegationAdapter<List<SubRooms.Participant>>,
    private val onClick: (SubRooms.Room) -> Unit,
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        // Main rooms show a fixed localized title; others show the name up to the first "###",
        // e.g. "Group A###x" becomes "Group A".
        delegate.u.title.text = when (delegate.u().type) {
            SubRooms.RoomType.Main -> delegate.w.getString(R.string.main_room)
            // Only the part of the name before the "###" separator is shown
            else -> delegate.u().name.split("###").firstOrNull() ?: delegate.u().name
        }

        // Join is shown only for a joinable room the user is not already in.
        delegate.u.join.isVisible = delegate.u().isJoinable && !delegate.u().isCurrent
        delegate.u.join.onClick(TordaDorClickHandler(onClick, delegate, 1))

        // Main rooms use primary colors and others secondary ones; the nested pairs are flattened
        // into a Triple of background, text and border, and join background.
        val (textBackground, textColor, joinBackground) = when (delegate.u().type) {
            SubRooms.RoomType.Main -> R.color.primary_container_press to R.color.primary to R.color.primary_container
            else -> R.color.secondary_container_press to R.color.secondary to R.color.secondary_container
        }.let {
            val (colors, container) = it
            val (background, textAndBorder) = colors
            Triple(background, textAndBorder, container)
        }

        delegate.u.card.setStrokeColor(
            ColorStateList.valueOf(delegate.w.getColor(textColor))
        )
        delegate.u.title.setBackgroundColor(delegate.w.getColor(textBackground))
        delegate.u.join.setTextColor(delegate.w.getColor(textColor))
        // Only the start drawable is set; 0 clears it when the room is not current.
        delegate.u.title.setCompoundDrawablesWithIntrinsicBounds(
            if (delegate.u().isCurrent) R.drawable.ic_selected_sub_room else 0,
            0,
            0,
            0
        )
        delegate.u.join.backgroundTintList =
            ColorStateList.valueOf(delegate.w.getColor(joinBackground))
        delegate.u.indicator.backgroundTintList = ColorStateList.valueOf(delegate.w.getColor(textColor))

        // Instructors come first, then assistants, then students, and the list is refreshed after
        // every bind.
        subRooms.m(delegate.u().instructors + delegate.u().assistants + delegate.u().students)
        subRooms.d()

        // The count picks the plural form and also fills the format argument.
        delegate.u.usersLabel.text = delegate.w.resources.getQuantityString(
            R.plurals.users_format,
            delegate.u().usersCount,
            delegate.u().usersCount
        )
        delegate.u.tablesLabel.text = delegate.w.resources.getQuantityString(
            R.plurals.tables_format,
            delegate.u().tablesCount,
            delegate.u().tablesCount
        )

    }
}
