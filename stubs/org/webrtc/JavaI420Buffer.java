// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: an I420 frame buffer held in Java ByteBuffers.
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width, height, strideY, strideU, strideV;
    private final ByteBuffer dataY, dataU, dataV;
    private final Runnable releaseCallback;
    private final AtomicInteger refCount = new AtomicInteger(1);

    private JavaI420Buffer(int width, int height, ByteBuffer dataY, int strideY, ByteBuffer dataU, int strideU,
                           ByteBuffer dataV, int strideV, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.dataY = dataY;
        this.strideY = strideY;
        this.dataU = dataU;
        this.strideU = strideU;
        this.dataV = dataV;
        this.strideV = strideV;
        this.releaseCallback = releaseCallback;
    }

    public static JavaI420Buffer wrap(int width, int height, ByteBuffer dataY, int strideY, ByteBuffer dataU,
                                      int strideU, ByteBuffer dataV, int strideV, Runnable releaseCallback) {
        // No checks here, unlike WebRTC, which throws IllegalArgumentException for null,
        // non-direct or too small planes.
        return new JavaI420Buffer(width, height, dataY.slice(), strideY, dataU.slice(), strideU, dataV.slice(), strideV,
                releaseCallback);
    }

    /** A new black frame of the given size. */
    public static JavaI420Buffer allocate(int width, int height) {
        int chromaWidth = (width + 1) / 2, chromaHeight = (height + 1) / 2;
        ByteBuffer y = ByteBuffer.allocateDirect(width * height);
        ByteBuffer u = ByteBuffer.allocateDirect(chromaWidth * chromaHeight);
        ByteBuffer v = ByteBuffer.allocateDirect(chromaWidth * chromaHeight);
        for (int i = 0; i < width * height; i++) y.put(i, (byte) 16);
        for (int i = 0; i < chromaWidth * chromaHeight; i++) {
            u.put(i, (byte) 128);
            v.put(i, (byte) 128);
        }
        return new JavaI420Buffer(width, height, y, width, u, chromaWidth, v, chromaWidth, null);
    }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public ByteBuffer getDataY() { return dataY.slice(); }
    @Override public ByteBuffer getDataU() { return dataU.slice(); }
    @Override public ByteBuffer getDataV() { return dataV.slice(); }
    @Override public int getStrideY() { return strideY; }
    @Override public int getStrideU() { return strideU; }
    @Override public int getStrideV() { return strideV; }

    @Override
    public VideoFrame.I420Buffer toI420() {
        retain();
        return this;
    }

    @Override public void retain() { refCount.incrementAndGet(); }

    @Override
    public void release() {
        // Extra releases push the count below zero silently, unlike WebRTC, which throws
        // IllegalStateException.
        if (refCount.decrementAndGet() == 0 && releaseCallback != null) releaseCallback.run();
    }

    /** Nearest-neighbour crop and scale into a new buffer. */
    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth,
                                         int scaleHeight) {
        // Always copies, even with no scaling, unlike WebRTC, which then returns a view sharing
        // this buffer's planes.
        JavaI420Buffer out = allocate(scaleWidth, scaleHeight);
        copyPlane(dataY, strideY, cropX, cropY, cropWidth, cropHeight, out.dataY, out.strideY, scaleWidth, scaleHeight);
        int cw = (scaleWidth + 1) / 2, ch = (scaleHeight + 1) / 2;
        copyPlane(dataU, strideU, cropX / 2, cropY / 2, (cropWidth + 1) / 2, (cropHeight + 1) / 2, out.dataU, out.strideU, cw, ch);
        copyPlane(dataV, strideV, cropX / 2, cropY / 2, (cropWidth + 1) / 2, (cropHeight + 1) / 2, out.dataV, out.strideV, cw, ch);
        return out;
    }

    private static void copyPlane(ByteBuffer src, int srcStride, int x0, int y0, int w, int h, ByteBuffer dst,
                                  int dstStride, int dw, int dh) {
        for (int y = 0; y < dh; y++) {
            int sy = y0 + y * h / dh;
            for (int x = 0; x < dw; x++) {
                dst.put(y * dstStride + x, src.get(sy * srcStride + x0 + x * w / dw));
            }
        }
    }
}
