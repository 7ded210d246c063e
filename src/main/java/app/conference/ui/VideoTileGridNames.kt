package app.conference.ui

import app.log.Logger2
import app.ui.widgets.VideoTileGrid

/** The gallery helpers' name for [VideoTileGrid.releaseTiles]. */
fun VideoTileGrid.release() = releaseTiles()

/** The gallery delegates' names for the grid's debug-state log on creation. */
fun VideoTileGrid.Companion.prepare() = logDebugState()

fun VideoTileGrid.Companion.showTag() = logDebugState()

/** Writes a debug message, tagged with the caller, when debug logging is on. */
internal inline fun logDebug(message: () -> String) {
    if (Logger2.level <= 3) {
        val caller = Logger2.target()
        val formatted = Logger2.format(caller.method, message())
        if (formatted != null) {
            Logger2.d(caller.tag, formatted)
        }
    }
}
