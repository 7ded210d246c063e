/*
 * On view detach, logs at verbose level when Logger2.level is 2 or lower, then releases the
 * VideoTileGrid it was built with. The release runs whether or not logging happens.
 */
package app.conference.ui

import app.log.Logger2
import app.ui.widgets.VideoTileGrid

class DetachFromWindowAction(private val gridController: VideoTileGrid) : () -> Unit {
    override fun invoke() {
        if (Logger2.level <= 2) {
            val logger = Logger2.target()
            val message = Logger2.format(logger.method, "onViewDetachedFromWindow")
            if (message != null) {
                Logger2.v(logger.tag, message)
            }
        }
        gridController.release()
    }
}
