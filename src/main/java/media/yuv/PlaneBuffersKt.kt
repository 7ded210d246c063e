/*
 * Splits a single native allocation into back-to-back slices, one for each plane size, and returns
 * the whole buffer as the last element.
 */
package media.yuv

import io.github.crow_misia.libyuv.Yuv
import java.nio.Buffer
import java.nio.ByteBuffer

internal fun allocateSlices(sizes: List<PlaneSize>): Array<ByteBuffer> {
    check(sizes.isNotEmpty())
    val allocSize = sizes.sumOf { it.size }
    val planeBuffer = Yuv.allocNativeBuffer(allocSize)
    check(sizes.isNotEmpty())
    val oldPos: Int = planeBuffer.position()
    val oldLimit: Int = planeBuffer.limit()
    try {
        val buffers: Array<ByteBuffer?> = arrayOfNulls(sizes.size + 1)
        var offset = 0
        // For example, sizes 4, 2 and 2 give an 8-byte buffer sliced into [0,4), [4,6) and [6,8).
        // Each slice shares memory with the parent buffer.
        sizes.forEachIndexed { index, planeSize ->
            val size = planeSize.size
            (planeBuffer as Buffer).position(offset)
            offset += size
            (planeBuffer as Buffer).limit(offset)
            buffers[index] = planeBuffer.slice()
        }
        check(offset <= oldLimit) { "buffer limit is bigger than expected" }
        // The full buffer is stored last so callers keep a reference to the whole allocation.
        buffers[buffers.lastIndex] = planeBuffer
        return buffers.requireNoNulls()
    } finally {
        (planeBuffer as Buffer).position(oldPos)
        (planeBuffer as Buffer).limit(oldLimit)
    }
}
