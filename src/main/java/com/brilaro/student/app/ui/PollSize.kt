/*
 * Holds a mutable width and height that compare equal to any ViewDimensions of the same size. Its
 * hash is 31 times width plus height, so a 100 by 50 size hashes to 3150.
 */
package com.brilaro.student.app.ui

import app.ui.animation.ViewDimensions

/** The size of the page a poll overlay covers; the holder updates it as the page is fitted. */
class PollSize : ViewDimensions {
    override var width: Int = 0
    override var height: Int = 0

    override fun equals(other: Any?): Boolean =
        other is ViewDimensions && other.width == width && other.height == height

    override fun hashCode(): Int = 31 * width + height

    override fun toString(): String = "PollSize(width=$width, height=$height)"
}
