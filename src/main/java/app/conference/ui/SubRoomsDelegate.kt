/*
 * On each bind of a sub-rooms row, builds a new nested adapter for the row's rooms, installs it on
 * the inner list and adds a spacing decoration. The adapter has one ViewBindingDelegate combining
 * a room item inflater, an AdapterItemPredicate matcher, a TordaDorRecyclerSetup binder that
 * carries the click handler, and ParentBindingInflater.
 */
package app.conference.ui

import app.screen.UiState
import app.tordador.SubRooms
import app.ui.decoration.SpacingItemDecoration
import com.brilaro.student.databinding.FragmentSubRoomsBinding
import com.brilaro.student.databinding.ItemTordaDorBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.delegate.dsl.ViewBindingDelegate

class SubRoomsDelegate(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<UiState.UiSubRooms, FragmentSubRoomsBinding>,
    private val onRoomClicked: (SubRooms.Room) -> Unit) : kotlin.jvm.functions.Function1<List<*>, Unit> {
    /**
     * The payload list p1 is not read; all data comes from the holder's current item.
     */
    override fun invoke(p1: List<*>) {
        val roomBinder = TordaDorRecyclerSetup(onRoomClicked)
        val roomMatcher = AdapterItemPredicate()
        val delegateV2 = ItemListAdapter(
            *arrayOf(
                ViewBindingDelegate<SubRooms.Room, SubRooms.Room, ItemTordaDorBinding>(
                    TordaDorItemInflater(),
                    roomMatcher,
                    roomBinder,
                    ParentBindingInflater
                )
            )
        )
        // Items are assigned before the adapter is attached, so the list's first layout already
        // sees the rooms.
        delegateV2.items = adapterDelegate.item.subRooms
        adapterDelegate.binding.subRoomsList.adapter = delegateV2
        // The same pixel size is used for both spacing arguments.
        val mediumMargin = adapterDelegate.context.resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
        SpacingItemDecoration(mediumMargin, mediumMargin).let {
            adapterDelegate.binding.subRoomsList.removeItemDecoration(it)
            adapterDelegate.binding.subRoomsList.addItemDecoration(it)
        }
    }
}
