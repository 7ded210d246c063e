// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a blank 4x4 test picture (Y, U, V planes).
package org.webrtc;

import java.nio.ByteBuffer;

public final class FakeFrameSource {
    /** Y (4x4), U (2x2) and V (2x2) planes of a black picture. */
    public static final ByteBuffer[] TEST_FRAMES = {plane(16, 16), plane(4, 128), plane(4, 128)};

    private FakeFrameSource() {}

    private static ByteBuffer plane(int size, int value) {
        ByteBuffer b = ByteBuffer.allocateDirect(size);
        for (int i = 0; i < size; i++) b.put(i, (byte) value);
        return b;
    }
}
