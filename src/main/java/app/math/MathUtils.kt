package app.math

import kotlin.math.roundToLong

/** Rounding helpers the playback code calls. */
object MathUtils {
    /** Rounds half up to the nearest whole number (kotlin.math.roundToLong). */
    fun roundToLong(value: Double): Long = value.roundToLong()
}
