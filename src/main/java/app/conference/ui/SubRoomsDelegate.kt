package app.conference.ui

import app.screen.UiState
import app.tordador.SubRooms
import app.ui.decoration.SpacingItemDecoration
import com.brilaro.student.databinding.FragmentSubRoomsBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SubRoomsDelegate(
    private val adapterDelegate: jl.a_2<UiState.UiSubRooms, FragmentSubRoomsBinding>,
    private val onRoomClicked: (SubRooms.Room) -> Unit) : kotlin.jvm.functions.Function1<List<*>, Unit> {
    /**
     * Builds a fresh adapter with a single delegate for room items on each bind.
     */
    override fun invoke(p1: List<*>) {
        val roomBinder = TordaDorRecyclerSetup(onRoomClicked)
        val roomMatcher = TordaDorMatcher()
        val delegateV2 = ItemListAdapter(
            arrayOf<AdapterDelegate<*>>(
                jl.b_2(
                    TordaDorItemInflater,
                    roomMatcher,
                    roomBinder,
                    TordaDorItemBinder
                )
            )
        )
        // The item list is assigned before the adapter is attached, so the first layout already
        // shows the rooms.
        delegateV2.e = adapterDelegate.u().subRooms
        adapterDelegate.u.subRoomsList.adapter = delegateV2
        val mediumMargin = adapterDelegate.w.resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
        // Removing the decoration before adding it stops spacing from stacking when the view is
        // bound again.
        SpacingItemDecoration(mediumMargin, mediumMargin).let {
            adapterDelegate.u.subRoomsList.b0(it)
            adapterDelegate.u.subRoomsList.g(it)
        }
    }
}
