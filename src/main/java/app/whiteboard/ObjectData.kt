/*
 * Id-and-data pair that AddShapes and ObjectModified actions carry in their lists.
 */
package app.whiteboard

data class ObjectData(val id: String, val data: String)
