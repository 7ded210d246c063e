/*
 * Carries the id-and-data objects that a modify event reports.
 */
package app.whiteboard

data class WhiteboardObjectModifiedEvent(
    val objects: List<HistoryEditObject>
)
