/*
 * DecoderInputBuffer that carries an extra mutable timeUs field, which callers set and read.
 */
package app.media.buffer;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer(int level) {
        super(level);
    }
}
