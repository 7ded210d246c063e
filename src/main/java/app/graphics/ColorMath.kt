package app.graphics

import androidx.core.graphics.ColorUtils

/** Colour arithmetic of the poll option rows (androidx ColorUtils underneath). */
object ColorMath {
    /** [color] with its alpha replaced by [alpha] (0..255). */
    fun alpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    /** [color] moved [ratio] of the way towards [toward]. */
    fun blend(ratio: Float, color: Int, toward: Int): Int = ColorUtils.blendARGB(color, toward, ratio)
}
