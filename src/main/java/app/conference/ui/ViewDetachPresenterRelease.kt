package app.conference.ui

import app.log.verbose
import app.ui.widgets.VideoTileGrid

/**
 * Releases the tile grid's resources when the item is recycled.
 */
class ViewDetachPresenterRelease(private val presenter: VideoTileGrid) : () -> Unit {
    override fun invoke() {
        verbose("onViewDetachedFromWindow")
        presenter.release()
    }
}
