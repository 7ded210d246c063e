/*
 * A concrete plane built from just a row stride and a buffer.
 */
package media.yuv

import java.nio.ByteBuffer

data class PlanePrimitive(
    override val rowStride: Int,
    override val buffer: ByteBuffer,
) : Plane()
