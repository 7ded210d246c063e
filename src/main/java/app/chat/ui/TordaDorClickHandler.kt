/*
 * A (View) -> Unit click function that, for kind 1, passes the holder's current item to the given
 * action.
 */
package app.chat.ui

import android.view.View
import app.tordador.SubRooms
import com.brilaro.student.databinding.ItemTordaDorBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A sub-room card's join button (kind 1): hands the card's room to the page's click action
 * (ClassRoomStateRef, which joins it).
 */
class TordaDorClickHandler(
    private val onClick: (SubRooms.Room) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<SubRooms.Room, ItemTordaDorBinding>,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // holder.item is read when the click happens, so a recycled holder passes the room it
            // shows at that moment; other kinds do nothing.
            1 -> onClick(holder.item)
        }
    }
}
