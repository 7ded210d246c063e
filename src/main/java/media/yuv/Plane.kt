/*
 * Common base for image planes, each with a row stride and its bytes.
 */
package media.yuv

import java.nio.ByteBuffer

sealed class Plane {

    abstract val rowStride: Int

    abstract val buffer: ByteBuffer
}
