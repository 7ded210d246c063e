/*
 * Binds a tablemates screen item into a VideoTileGrid that the holder shares with its detach
 * action. Each call ignores payloads and rebinds in full: it hides the paging control and the
 * empty view, sets the grid's display flags, and logs at verbose level. Then it hands the item's
 * participants to the grid with the media controller, the EGL context holder and both click
 * callbacks.
 */
package app.conference.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.log.Logger2
import android.view.View
import com.brilaro.student.databinding.ViewScreenTablematesBinding
import app.media2.RoomMediaController
import app.screen.UiState
import app.ui.widgets.VideoTileGrid
import app.ui.widgets.ViewMode
import media.sink.EglContextHolder
import app.members.UiParticipant

class TableMatesBinder(
        private val delegate: AdapterDelegateViewBindingViewHolder<UiState.UiInstructorVideo, ViewScreenTablematesBinding>,
        private val gridController: VideoTileGrid,
        private val sessionState: RoomMediaController,
        private val roomState: EglContextHolder,
        private val onTableClick: (UiParticipant) -> Unit,
        private val onUserClick: (UiParticipant) -> Unit,
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        delegate.binding.pagingControl.visibility = View.GONE
        delegate.binding.empty.visibility = View.GONE

        // The flags are set again on every bind, before bindParticipants, so a reused holder
        // always gets no speaker, empty slots, TopRight mode and no paging.
        gridController.showSpeaker = false
        gridController.showEmptySlots = true
        gridController.viewMode = ViewMode.TopRight
        gridController.showPaging = false

        if (Logger2.level <= 2) {
            val logger = Logger2.target()
            val message = Logger2.format(logger.method, "bind")
            if (message != null) {
                Logger2.v(logger.tag, message)
            }
        }

        // Participants come from the item bound at the time of this call, so a rebind with a new
        // item replaces the grid's contents.
        gridController.bindParticipants(
            sessionState, roomState, delegate.item.participants, false, null, onTableClick, onUserClick
        )
    }
}
