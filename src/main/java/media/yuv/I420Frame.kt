/*
 * Models an I420 frame as three planes: a full-size Y plane and U and V planes at half resolution.
 */
package media.yuv

import android.graphics.Rect
import java.nio.ByteBuffer

class I420Frame(
    buffer: ByteBuffer,
    val yPlane: PlanePrimitive,
    val uPlane: PlanePrimitive,
    val vPlane: PlanePrimitive,
    val width: Int,
    val height: Int,
    cropRect: Rect,
    releaser: Runnable?,
) : AbstractYuvFrame(buffer, cropRect, arrayOf<Plane>(yPlane, uPlane, vPlane), releaser) {

    /**
     * Plane 0 is luma and is addressed at full resolution; any other plane index uses halved
     * coordinates.
     */
    override fun byteOffset(
        plane: Int,
        rowStride: Int,
        x: Int,
        y: Int,
    ): Int {
        // Chroma planes are half size, rounding up: (5,3) reads at rowStride+2.
        return if (plane == 0) rowStride * y + x
        else rowStride * (y shr 1) + (x shr 1)
    }
}
