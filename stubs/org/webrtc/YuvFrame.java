// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a frame's I420 copy that can be turned into an ARGB bitmap.
package org.webrtc;

import android.graphics.Bitmap;
import java.nio.ByteBuffer;

public class YuvFrame {
    private VideoFrame.I420Buffer buffer;
    public final int rotation;
    public final long timestampNs;

    private YuvFrame(VideoFrame.I420Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    /** Null when the frame's buffer cannot be read as I420. */
    public static YuvFrame create(VideoFrame frame) {
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        return i420 == null ? null : new YuvFrame(i420, frame.getRotation(), frame.getTimestampNs());
    }

    public int getWidth() { return buffer.getWidth(); }

    public int getHeight() { return buffer.getHeight(); }

    /** BT.601 conversion of the I420 planes into a new ARGB_8888 bitmap. */
    public Bitmap toBitmap() {
        int w = buffer.getWidth(), h = buffer.getHeight();
        ByteBuffer y = buffer.getDataY(), u = buffer.getDataU(), v = buffer.getDataV();
        int sy = buffer.getStrideY(), su = buffer.getStrideU(), sv = buffer.getStrideV();
        int[] argb = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int yy = (y.get(row * sy + col) & 0xff) - 16;
                int uu = (u.get((row / 2) * su + col / 2) & 0xff) - 128;
                int vv = (v.get((row / 2) * sv + col / 2) & 0xff) - 128;
                int r = clamp((298 * yy + 409 * vv + 128) >> 8);
                int g = clamp((298 * yy - 100 * uu - 208 * vv + 128) >> 8);
                int b = clamp((298 * yy + 516 * uu + 128) >> 8);
                argb[row * w + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int c) { return c < 0 ? 0 : Math.min(c, 255); }

    public void dispose() {
        if (buffer != null) buffer.release();
        buffer = null;
    }
}
