// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a frame held in a GL texture; release runs the given callback once unused.
package org.webrtc;

import android.graphics.Matrix;
import android.os.Handler;
import java.util.concurrent.atomic.AtomicInteger;

public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width, height, id;
    private final Type type;
    private final Matrix transformMatrix;
    private final Handler toI420Handler;
    private final YuvConverter yuvConverter;
    private final Runnable releaseCallback;
    private final AtomicInteger refCount = new AtomicInteger(1);

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix, Handler toI420Handler,
                             YuvConverter yuvConverter, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
        this.toI420Handler = toI420Handler;
        this.yuvConverter = yuvConverter;
        this.releaseCallback = releaseCallback;
    }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public Type getType() { return type; }
    @Override public int getTextureId() { return id; }
    @Override public Matrix getTransformMatrix() { return transformMatrix; }

    public Handler getToI420Handler() { return toI420Handler; }

    @Override
    public VideoFrame.I420Buffer toI420() { return yuvConverter.convert(this); }

    @Override public void retain() { refCount.incrementAndGet(); }

    @Override
    public void release() {
        if (refCount.decrementAndGet() == 0 && releaseCallback != null) releaseCallback.run();
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth,
                                         int scaleHeight) {
        // Returns a new black I420 frame and ignores the texture, unlike WebRTC, which returns a
        // texture buffer sharing this texture with an adjusted transform matrix.
        return JavaI420Buffer.allocate(scaleWidth, scaleHeight);
    }
}
