/*
 * Sets up each tablemates holder. It creates one VideoTileGrid on the binding's gridLayout, calls
 * VideoTileGrid.prepare and logs at verbose level. It then registers, in that order, an attach
 * callback, a TableMatesBinder that fills the grid, and a detach action that releases it. The
 * media controller, EGL holder and click handlers given to the constructor are passed unchanged to
 * every binder this delegate creates.
 */
package app.conference.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.log.Logger2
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
) : (AdapterDelegateViewBindingViewHolder<UiState.UiInstructorVideo, ViewScreenTablematesBinding>) -> Unit {
    /**
     * The handlers are stored as the function type that TableMatesBinder expects, so
     * ClassRoomMessageHandler and ClassRoomEventHandler must both be usable as (UiParticipant) ->
     * Unit.
     */
    private val onTableClick: (UiParticipant) -> Unit = onTableClick
    private val onUserClick: (UiParticipant) -> Unit = onUserClick

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<UiState.UiInstructorVideo, ViewScreenTablematesBinding>) {
        // One grid per holder, shared by the binder and the detach action, so the grid released on
        // detach is the same one every bind filled.
        val gridController = VideoTileGrid(delegate.binding.gridLayout)
        VideoTileGrid.prepare()

        if (Logger2.level <= 2) {
            val logger = Logger2.target()
            val message = Logger2.format(logger.method, "onViewAttachedToWindow")
            if (message != null) {
                Logger2.v(logger.tag, message)
            }
        }

        delegate.onViewAttachedToWindow(TableMatesViewCallback())
        delegate.bind(TableMatesBinder(delegate, gridController, sessionState, roomState, onTableClick, onUserClick))
        delegate.onViewDetachedFromWindow(DetachFromWindowAction(gridController))
    }
}
