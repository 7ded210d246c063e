/*
 * Sets up a tablemates gallery view holder once, when it is created. It builds a VideoTileGrid
 * over the holder's SixGridLayout, registers a bind action that drives that grid, and registers a
 * detach action that releases it. The grid belongs to one holder and is shared by the bind and
 * detach callbacks.
 */
package app.conference.ui

import com.brilaro.student.databinding.ViewScreenTablematesBinding
import app.media2.RoomMediaController
import app.screen.UiState
import app.ui.animation.SeatControlPresenter
import com.brilaro.student.views.SixGridLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import media.sink.EglContextHolder
import app.log.Logger2
import app.ui.widgets.VideoTileGrid

internal class TablematesBinder3(
    private val bridge_: EglContextHolder,
    private val session_: RoomMediaController,
    screen: SeatControlPresenter?,
    private val onSelected_: Function1<Int, Unit>,
) : Function1<AdapterDelegateViewBindingViewHolder<UiState.UiGallery, ViewScreenTablematesBinding>, Unit> {
    private val screen_: SeatControlPresenter? = screen

    override fun invoke(builder_: AdapterDelegateViewBindingViewHolder<UiState.UiGallery, ViewScreenTablematesBinding>): Unit {

        val gridLayout: SixGridLayout = builder_.binding.gridLayout
        // There is one grid per holder. The same instance must reach both TablematesBinder2 and
        // DetachCleanup2 so that detach releases the grid that binding used.
        val grid = VideoTileGrid(gridLayout)
        VideoTileGrid.prepare()
        // This trace is sent while the holder is being set up, not when the view attaches.
        if (Logger2.level <= 2) {
            val caller = Logger2.target()
            val msg = Logger2.format(caller.method, "onViewAttachedToWindow")
            if (msg != null) {
                Logger2.v(caller.tag, msg)
            }
        }

        builder_.onViewAttachedToWindow(NoOpAction)
        // The bind block runs for every item bound to this holder; everything else in this method
        // runs once per holder.
        builder_.bind(
            TablematesBinder2(
                builder_,
                grid,
                session_,
                bridge_,
                screen_,
                onSelected_
            )
        )
        builder_.onViewDetachedFromWindow(
            DetachCleanup2(
                controller_ = grid,
            )
        )


    }

}
