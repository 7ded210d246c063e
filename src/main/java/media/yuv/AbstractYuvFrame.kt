/*
 * Shared base for frames that hold a buffer and planes and run a release callback when closed.
 */
package media.yuv

import android.graphics.Rect
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference

abstract class AbstractYuvFrame(
    buffer: ByteBuffer?,
    val cropRect: Rect,
    planes: Array<out Plane>,
    releaser: Runnable?,
) : YuvFrame {

    private var buffer: ByteBuffer? = buffer
    private var planes: Array<out Plane>? = planes
    private val releaser: AtomicReference<Runnable?> = AtomicReference(releaser)

    override fun close() {
        buffer = null

        // Using getAndSet means the releaser runs at most once, even when close is called more
        // than once or from several threads.
        val runnable: Runnable? = releaser.getAndSet(null)
        runnable?.run()

        planes = emptyArray<Plane>()
    }
}
