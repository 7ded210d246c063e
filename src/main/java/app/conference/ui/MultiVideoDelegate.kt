/*
 * Configures a delegate builder for the multi-video panel, whose binding must be a
 * PanelMultiVideoBinding or the cast throws. Each invoke wraps the panel's SixGridLayout in one
 * new VideoTileGrid. That same grid goes to both the create handler, MultiVideoPanelBinder, and
 * the recycle handler, which releases it. ShowTagCallback is registered to run on bind.
 */
package app.conference.ui

import app.log.Logger2
import media.sink.EglContextHolder
import app.media2.RoomMediaController
import app.ui.delegate.dsl.DelegateBindingBuilder
import app.ui.widgets.VideoTileGrid
import com.brilaro.student.databinding.PanelMultiVideoBinding
import com.brilaro.student.views.SixGridLayout

class MultiVideoDelegate(
    private val fragmentManager: RoomMediaController,
    private val videoConfig: EglContextHolder,
) : (DelegateBindingBuilder<*, *>) -> Unit {
    override fun invoke(builder: DelegateBindingBuilder<*, *>) {
        val binding = builder.binding as PanelMultiVideoBinding
        val gridLayout: SixGridLayout = binding.gridLayout
        val presenter = VideoTileGrid(gridLayout)
        Logger2.v("onViewAttachedToWindow")
        VideoTileGrid.showTag()
        builder.onBind(ShowTagCallback)
        builder.onCreate(
            MultiVideoPanelBinder(presenter, fragmentManager, videoConfig, builder)
        )
        builder.onRecycle(ViewDetachPresenterRelease(presenter))
    }

}
