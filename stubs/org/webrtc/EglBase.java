// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: an EGL context holder (no EGL here: the context is a plain token renderers can share).
package org.webrtc;

public class EglBase {
    public interface Context {
        long getNativeEglContext();
    }

    private final Context context = () -> 0L;
    private boolean released;

    public static EglBase create() { return new EglBase(); }

    public Context getEglBaseContext() { return context; }

    public boolean isReleased() { return released; }

    public void release() { released = true; }
}
