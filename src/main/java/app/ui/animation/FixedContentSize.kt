/*
 * Holds a fixed width and height and compares by value with any ViewDimensions.
 */
package app.ui.animation

/** A size snapshot; equal to any [ViewDimensions] of the same width and height. */
class FixedContentSize(override val width: Int, override val height: Int) : ViewDimensions {
    override fun equals(other: Any?): Boolean =
        other is ViewDimensions && other.width == width && other.height == height

    /**
     * Example: width 2 and height 3 hash to 31*2+3 = 65.
     */
    override fun hashCode(): Int = 31 * width + height

    override fun toString(): String = "FixedContentSize(width=$width, height=$height)"
}
