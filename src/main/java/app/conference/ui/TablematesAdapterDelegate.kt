/*
 * Sets up a tablemates view holder. It creates one VideoTileGrid over the holder's grid layout and
 * logs its state. It then registers attach, bind and detach callbacks. The same grid instance goes
 * to TablematesBinder for drawing and to DetachCleanup for teardown, so each holder keeps one grid
 * for its lifetime.
 */
package app.conference.ui

import app.media2.RoomMediaController
import app.screen.UiState
import app.ui.animation.SeatControlPresenter
import app.ui.widgets.VideoTileGrid
import com.brilaro.student.databinding.ViewScreenTablematesBinding
import com.brilaro.student.screens.playback.PlaybackSeatControlPresenter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import media.sink.EglContextHolder

class TablematesAdapterDelegate(
    private val dataSource: RoomMediaController,
    private val imageLoader: EglContextHolder,
    clickHandler: PlaybackSeatControlPresenter?
) : Function1<AdapterDelegateViewBindingViewHolder<UiState.UiStudents, ViewScreenTablematesBinding>, Unit> {

    /**
     * Held as the wider SeatControlPresenter type, while the constructor accepts a
     * PlaybackSeatControlPresenter or null.
     */
    private val clickHandler: SeatControlPresenter? = clickHandler

    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<UiState.UiStudents, ViewScreenTablematesBinding>) {
        val renderer = VideoTileGrid(adapter.binding.gridLayout)
        VideoTileGrid.logDebugState()
        logDebug { "onViewAttachedToWindow" }
        adapter.onViewAttachedToWindow(NoOpAction)
        adapter
            .bind(TablematesBinder(adapter, renderer, dataSource, imageLoader, clickHandler))
        // Uses the same renderer given to the binder, so detaching frees the tiles that binding
        // filled.
        adapter.onViewDetachedFromWindow(DetachCleanup(renderer))
    }

}
