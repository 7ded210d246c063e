// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: converts a texture frame to I420; with no GL to read the texture back, the result is a blank frame of its size.
package org.webrtc;

public class YuvConverter {
    private boolean released;

    public VideoFrame.I420Buffer convert(VideoFrame.TextureBuffer textureBuffer) {
        if (released) throw new IllegalStateException("YuvConverter.convert called on a released object");
        return JavaI420Buffer.allocate(textureBuffer.getWidth(), textureBuffer.getHeight());
    }

    public void release() { released = true; }
}
