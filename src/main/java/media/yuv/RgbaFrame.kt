/*
 * A single-plane RGBA frame that uses 4 bytes per pixel.
 */
package media.yuv

import android.graphics.Rect
import java.nio.ByteBuffer

class RgbaFrame(
    buffer: ByteBuffer,
    val plane: PlanePrimitive,
    val width: Int,
    val height: Int,
    cropRect: Rect,
    releaser: Runnable?,
) : AbstractYuvFrame(buffer, cropRect, arrayOf<Plane>(plane), releaser) {

    /**
     * The plane index is ignored; pixel (3,2) is at 2*rowStride+12.
     */
    override fun byteOffset(plane: Int, rowStride: Int, x: Int, y: Int): Int {
        return rowStride * y + 4 * x
    }
}
