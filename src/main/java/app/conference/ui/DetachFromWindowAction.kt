package app.conference.ui

import app.ui.widgets.VideoTileGrid

class DetachFromWindowAction(private val gridController: VideoTileGrid) : () -> Unit {
    /**
     * Releases the grid when the view leaves the window; a later attach needs a new grid.
     */
    override fun invoke() {
        if (qm.h0_2.b <= 2) {
            val logger = qm.h0_2.f()
            val message = qm.h0_2.d(logger.b, "onViewDetachedFromWindow")
            if (message != null) {
                tb.c_2.c(logger.a, message)
            }
        }
        gridController.release()
    }
}
