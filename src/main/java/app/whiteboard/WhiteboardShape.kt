/*
 * Wraps the data string of a single shape.
 */
package app.whiteboard

data class WhiteboardShape(
    val data: String
)
