package app.conference.ui

import logging.FileLogger
import logutil.formatLogMessage
import logutil.logCaller
import logutil.minLogLevel
import app.ui.widgets.VideoTileGrid

internal class DetachCleanup2(
    private val controller_: VideoTileGrid,
) : Function0<Unit> {
    /**
     * Runs when the tile view leaves the window and releases the video grid it owns.
     */
    override fun invoke(): Unit {
        val grid: VideoTileGrid = controller_
        // The message is built only when verbose logging is enabled, so normal runs skip the
        // formatting.
        if (minLogLevel <= 2) {
            val caller = logCaller()
            val msg = formatLogMessage(caller.prefix, "onViewDetachedFromWindow")
            if (msg != null) {
                FileLogger.v(caller.tag, msg)
            }
        }
        // Release happens after logging, so a failing release still leaves the detach in the log.
        grid.release()
    }

}
