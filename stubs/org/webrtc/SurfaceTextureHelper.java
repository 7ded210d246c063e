// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: owns the capture thread (a HandlerThread) that frames are made on.
package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final HandlerThread thread;
    private final Handler handler;
    private final EglBase.Context sharedContext;

    private SurfaceTextureHelper(String threadName, EglBase.Context sharedContext) {
        this.sharedContext = sharedContext;
        // Only the thread is made; WebRTC also builds an EGL context and SurfaceTexture on it.
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName, sharedContext);
    }

    public Handler getHandler() { return handler; }

    public EglBase.Context getSharedContext() { return sharedContext; }

    public void dispose() { thread.quitSafely(); }
}
