/*
 * Selects an object's data value as its label.
 */
package app.ui.widgets

import app.whiteboard.ObjectData

object ItemLabelSelector : (ObjectData) -> Any? {
    override fun invoke(o: ObjectData): Any? = o.data
}
