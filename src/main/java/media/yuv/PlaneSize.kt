/*
 * Wraps a plane's byte count without boxing and prints as the bare number.
 */
package media.yuv

@JvmInline
value class PlaneSize(
    val size: Int,
) {
    override fun toString(): String = size.toString()
}
