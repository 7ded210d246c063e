/*
 * Detach callback that releases the VideoTileGrid it was given, sending a trace message first when
 * logging allows.
 */
package app.conference.ui

import app.log.Logger2
import app.ui.widgets.VideoTileGrid

internal class DetachCleanup2(
    private val controller_: VideoTileGrid,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val grid: VideoTileGrid = controller_
        // The message is built and sent only when Logger2.level is 2 or less; a null result from
        // format sends nothing.
        if (Logger2.level <= 2) {
            val caller = Logger2.target()
            val msg = Logger2.format(caller.method, "onViewDetachedFromWindow")
            if (msg != null) {
                Logger2.v(caller.tag, msg)
            }
        }
        grid.release()
    }

}
