package app.media.buffer;

import androidx.media3.common.Format;

/**
 * Reads the format for the given TimedInputBuffer.
 */
public interface BufferFormatReader {
    Format readFormat(TimedInputBuffer buf);
}
