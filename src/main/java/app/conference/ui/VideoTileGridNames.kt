/*
 * Gives VideoTileGrid's release and debug-log calls the names their callers use.
 */
package app.conference.ui

import app.log.Logger2
import app.ui.widgets.VideoTileGrid

/** The gallery helpers' name for [VideoTileGrid.releaseTiles]. */
fun VideoTileGrid.release() = releaseTiles()

/** The gallery delegates' names for the grid's debug-state log on creation. */
fun VideoTileGrid.Companion.prepare() = logDebugState()

/**
 * Same call as prepare, under the name other callers use.
 */
fun VideoTileGrid.Companion.showTag() = logDebugState()

/** Writes a debug message, tagged with the caller, when debug logging is on. */
internal fun logDebug(message: () -> String) = Logger2.d(message)
