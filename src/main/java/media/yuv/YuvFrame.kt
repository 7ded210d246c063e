package media.yuv

import java.io.Closeable

/**
 * Closeable, so a frame can be released through use blocks.
 */
interface YuvFrame : Closeable {

    /**
     * calculate the corresponding offset in buffer of an YUV frame plane
     * for the pixel at the given coordinates [x, y]
     */
    fun byteOffset(plane: Int, rowStride: Int, x: Int, y: Int): Int
}
