/*
 * Selects an object's data value as its name, like the label selector.
 */
package app.ui.widgets

import app.whiteboard.ObjectData

object ItemNameSelector : (ObjectData) -> Any? {
    override fun invoke(o: ObjectData): Any? = o.data
}
