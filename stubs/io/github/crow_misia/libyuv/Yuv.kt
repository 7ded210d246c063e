// Stand-in for libyuv-android (io.github.crow_misia.libyuv), a native library: its plane-buffer allocation (direct ByteBuffers).
package io.github.crow_misia.libyuv

import java.nio.ByteBuffer

object Yuv {
    fun allocNativeBuffer(size: Int): ByteBuffer = ByteBuffer.allocateDirect(size)

    /** Direct buffers are freed by the garbage collector. */
    fun freeNativeBuffer(buffer: ByteBuffer) {}
}
