/*
 * Recycle callback that logs the detach, then releases the given VideoTileGrid presenter.
 */
package app.conference.ui

import app.log.Logger2
import app.ui.widgets.VideoTileGrid

class ViewDetachPresenterRelease(private val presenter: VideoTileGrid) : () -> Unit {
    override fun invoke() {
        Logger2.v("onViewDetachedFromWindow")
        presenter.release()
    }
}
