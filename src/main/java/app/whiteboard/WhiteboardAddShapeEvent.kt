/*
 * Wraps the list of id-and-data objects for an add-shape event.
 */
package app.whiteboard

data class WhiteboardAddShapeEvent(
    val objects: List<HistoryEditObject>
)
