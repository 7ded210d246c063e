// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: the capturer both enumerators make; it opens no camera and delivers no frames, and reports its start and stop.
package org.webrtc;

import android.content.Context;

class DeviceCameraCapturer implements CameraVideoCapturer {
    private final String deviceName;
    private final CameraEventsHandler eventsHandler;
    private CapturerObserver observer;
    private boolean capturing;

    DeviceCameraCapturer(String deviceName, CameraEventsHandler eventsHandler) {
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (observer == null) throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
        if (capturing) return;
        capturing = true;
        if (eventsHandler != null) eventsHandler.onCameraOpening(deviceName);
        observer.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (eventsHandler != null) eventsHandler.onCameraClosed();
        if (observer != null) observer.onCapturerStopped();
    }

    @Override
    public void dispose() { stopCapture(); }
}
