package app.conference.ui

import app.screen.UiState
import com.brilaro.student.databinding.FragmentSubRoomsBinding
import com.brilaro.student.screens.conference.ClassRoomStateRef

class SubRoomsBindingDelegate(
    private val onRoomClicked: ClassRoomStateRef
) : Function1<jl.a_2<UiState.UiSubRooms, FragmentSubRoomsBinding>, Unit> {
    /**
     * Defers the room list setup to the bind callback.
     */
    override fun invoke(p1: jl.a_2<UiState.UiSubRooms, FragmentSubRoomsBinding>) {
        p1.t(SubRoomsDelegate(p1, onRoomClicked))
    }
}
