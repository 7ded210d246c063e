package app.media.buffer;

import androidx.media3.common.m_2;

/**
 * Reads the m_2 format for the given TimedInputBuffer.
 */
public interface BufferFormatReader {
    m_2 readFormat(TimedInputBuffer buf);
}
