// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: what a capturer reports to.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
