/*
 * Reads 16-bit values at byte offsets past a base index in a ByteBuffer, giving 0 at or beyond
 * count.
 */
package app.io2;

import com.google.firebase.storage.q_2;

import java.nio.ByteBuffer;

public class BufferReader {
    public int position;
    public ByteBuffer buffer;
    public int length;
    public int count;

    public BufferReader() {
        // Creates the shared q_2.e only while it is still null.
        if (q_2.e == null) {
            q_2.e = new q_2();
        }
    }

    public final int start(int i) {
        if (i < this.count) {
            return (int) this.buffer.getShort(this.length + i);
        }
        return 0;
    }
}
