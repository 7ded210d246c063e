/*
 * A single-method callback, so a Kotlin lambda can stand in for it.
 */
package app.ui.widgets

/** Told of a tap on the whiteboard while it is in pan mode. */
fun interface SingleTapListener {
    fun onSingleTap()
}
