/*
 * A read-only width and height that a view's size is exposed through.
 */
package app.ui.animation

interface ViewDimensions {
    val width: Int
    val height: Int
}
