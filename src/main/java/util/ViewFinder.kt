/*
 * Two pure helpers sharing no state.
 */
package util

import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt

/** Small helpers the class connection and the subscription daemon use. */
object ViewFinder {

    /**
     * The device memory in GiB as browsers report it (navigator.deviceMemory): rounded to a power of
     * two and kept between 0.25 and 8, e.g. 5.6 gives 4.0 and 11.0 gives 8.0.
     */
    fun toDeviceMemory(gib: Float): Float {
        if (gib <= 0f) return 0.25f
        // Rounding is done on log2, so 3.0 (log2 about 1.58) goes to 2^2 = 4.0, and 0.1 (about
        // -3.32) goes to 2^-3 = 0.125 before coerceIn lifts it to 0.25.
        val power = 2.0.pow(log2(gib.toDouble()).roundToInt()).toFloat()
        return power.coerceIn(0.25f, 8f)
    }

    /** Whether both lists hold equal items in the same order. */
    fun <T> isSameList(old: List<T>, new: List<T>): Boolean = old == new
}
