package app.conference.ui

import com.brilaro.student.databinding.ViewScreenTablematesBinding
import com.brilaro.student.screens.playback.PlaybackParentLayoutResolver
import com.brilaro.student.views.SixGridLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import media.sink.EglContextHolder
import app.log.Logger2
import app.conference.ui.ParentLayoutResolver
import app.media.VideoSourceRepository
import app.ui.widgets.VideoTileGrid

internal class TablematesBinder3(
    private val bridge_: EglContextHolder,
    private val session_: VideoSourceRepository,
    screen: PlaybackParentLayoutResolver,
    private val onSelected_: Function1<Int, Unit>,
) : Function1<AdapterDelegateViewBindingViewHolder<Any, ViewScreenTablematesBinding>, Unit> {
    private val screen_: ParentLayoutResolver = screen

    /**
     * Builds one video grid per view holder and ties binding and detach cleanup to that same grid.
     */
    override fun invoke(builder_: AdapterDelegateViewBindingViewHolder<Any, ViewScreenTablematesBinding>): Unit {

        val gridLayout: SixGridLayout = builder_.binding.gridLayout
        val grid = VideoTileGrid(gridLayout)
        // Static preparation runs before the attach listener and bind action are registered.
        VideoTileGrid.prepare()
        if (Logger2.level <= 2) {
            val caller = Logger2.target()
            val msg = Logger2.format(caller.method, "onViewAttachedToWindow")
            if (msg != null) {
                Logger2.v(caller.tag, msg)
            }
        }

        // The attach action is registered before bind, and detach cleanup is registered last.
        builder_.onViewAttachedToWindow(TablematesAttachAction)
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
        // Detach releases the grid created above, so the grid must not be shared between holders.
        builder_.onViewDetachedFromWindow(
            DetachCleanup2(
                controller_ = grid,
            )
        )


    }

}
