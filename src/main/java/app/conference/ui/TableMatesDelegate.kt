package app.conference.ui

import com.brilaro.student.databinding.ViewScreenTablematesBinding
import com.brilaro.student.screens.conference.ClassRoomEventHandler
import com.brilaro.student.screens.conference.ClassRoomMessageHandler
import app.media2.RoomMediaController
import app.screen.UiState
import app.ui.widgets.VideoTileGrid
import media.sink.EglContextHolder
import app.members.UiParticipant

class TableMatesDelegate(
    private val sessionState: RoomMediaController,
    private val roomState: EglContextHolder,
    onTableClick: ClassRoomMessageHandler,
    onUserClick: ClassRoomEventHandler,
) : (jl.a_2<UiState.UiInstructorVideo, ViewScreenTablematesBinding>) -> Unit {
    private val onTableClick: (UiParticipant) -> Unit = onTableClick
    private val onUserClick: (UiParticipant) -> Unit = onUserClick

    override fun invoke(delegate: jl.a_2<UiState.UiInstructorVideo, ViewScreenTablematesBinding>) {
        // One grid per delegate, shared by the bind and detach callbacks below.
        val gridController = VideoTileGrid(delegate.u.gridLayout)
        VideoTileGrid.prepare()

        if (qm.h0_2.b <= 2) {
            val logger = qm.h0_2.f()
            val message = qm.h0_2.d(logger.b, "onViewAttachedToWindow")
            if (message != null) {
                tb.c_2.c(logger.a, message)
            }
        }

        // The view callback, the binder and the detach action are all registered with the
        // delegate, and the detach action releases the grid created above.
        delegate.v(TableMatesViewCallback())
        delegate.t(TableMatesBinder(delegate, gridController, sessionState, roomState, onTableClick, onUserClick))
        delegate.w(DetachFromWindowAction(gridController))
    }
}
