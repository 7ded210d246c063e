/*
 * Runs once per composed frame. It copies the bitmap through the matrix, converts the copy to I420
 * in plain Kotlin loops, and wraps the result as a WebRTC VideoFrame for the sink. The finally
 * block calls the completion callback on every exit path. The bitmap stays owned by the caller and
 * is only read here.
 */
package app.imaging

import android.graphics.Bitmap
import android.graphics.Matrix
import org.webrtc.JavaI420Buffer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * Posted on the texture helper's thread by BackgroundVideoProcessor: turns the composed bitmap
 * (drawn through [matrix]) into an I420 frame with the input frame's rotation and timestamp, hands
 * it to [sink] and then calls [onDone] so the bitmap can be recycled. [textureId] holds the id of
 * the texture the frame was drawn into; the frame is converted on the CPU here, so it stays unused.
 */
class RenderFrameRunnable(
    val textureId: IntArray,
    private val bitmap: Bitmap,
    private val matrix: Matrix,
    private val textureHelper: TextureHelperHolder,
    private val rotation: Int,
    private val timestampNs: Long,
    private val sink: VideoSink?,
    private val onDone: () -> Unit,
) : Runnable {
    override fun run() {
        try {
            // A null sink or an already recycled bitmap skips the frame, but the finally block
            // still runs onDone, so the caller is always released.
            val target = sink ?: return
            if (bitmap.isRecycled) return
            // Bitmap.createBitmap can return the source itself when it is immutable, the region is
            // whole and the matrix is identity; the recycle below compares first, because the
            // source belongs to the caller.
            val drawn = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            val frame = VideoFrame(toI420(drawn), rotation, timestampNs)
            if (drawn != bitmap) drawn.recycle()
            target.onFrame(frame)
            frame.release()
        } finally {
            onDone()
        }
    }

    private fun toI420(source: Bitmap): JavaI420Buffer {
        val width = source.width
        val height = source.height
        val argb = IntArray(width * height)
        source.getPixels(argb, 0, width, 0, 0, width, height)
        val buffer = JavaI420Buffer.allocate(width, height)
        val y = buffer.dataY
        val u = buffer.dataU
        val v = buffer.dataV
        for (row in 0 until height) {
            for (col in 0 until width) {
                val c = argb[row * width + col]
                val r = (c shr 16) and 0xff
                val g = (c shr 8) and 0xff
                val b = c and 0xff
                // BT.601 limited range.
                y.put(row * buffer.strideY + col, (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).toByte())
                // Chroma is subsampled 2×2 by taking each block's top-left pixel, with no
                // averaging. White gives Y 235, U 128, V 128; black gives Y 16; pure red (255,0,0)
                // gives Y 82, U 90, V 240. With an odd width such as 5, column 4 still lands in
                // chroma column 2 of the allocated width 3.
                if (row % 2 == 0 && col % 2 == 0) {
                    val index = (row / 2) * buffer.strideU + col / 2
                    u.put(index, (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).toByte())
                    v.put((row / 2) * buffer.strideV + col / 2, (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).toByte())
                }
            }
        }
        return buffer
    }
}
