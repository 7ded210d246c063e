/*
 * Detach callback that logs the event, then tells the given VideoTileGrid to release its tiles.
 */
package app.conference.ui

import app.ui.widgets.VideoTileGrid

class DetachCleanup(private val controller: VideoTileGrid) : () -> Unit {

    override fun invoke() {
        logDebug { "onViewDetachedFromWindow" }
        controller.releaseTiles()
    }

}
