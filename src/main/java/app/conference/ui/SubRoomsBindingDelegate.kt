/*
 * Adapter-delegate setup for a sub-rooms row: registers a SubRoomsDelegate, which holds the view
 * holder and the room click handler, as the bind callback.
 */
package app.conference.ui

import app.screen.UiState
import com.brilaro.student.databinding.FragmentSubRoomsBinding
import com.brilaro.student.screens.conference.ClassRoomStateRef
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SubRoomsBindingDelegate(
    private val onRoomClicked: ClassRoomStateRef
) : Function1<AdapterDelegateViewBindingViewHolder<UiState.UiSubRooms, FragmentSubRoomsBinding>, Unit> {
    override fun invoke(p1: AdapterDelegateViewBindingViewHolder<UiState.UiSubRooms, FragmentSubRoomsBinding>) {
        // One SubRoomsDelegate is made per view holder; its invoke then runs on each bind.
        p1.bind(SubRoomsDelegate(p1, onRoomClicked)::invoke)
    }
}
