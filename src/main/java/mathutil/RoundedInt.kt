package mathutil

import kotlin.math.roundToInt

/** The nearest whole number (a progress percentage for the bars); NaN, as 0 of 0 ms gives, counts as 0. */
fun Float.toRoundedInt(): Int = if (isNaN()) 0 else roundToInt()
