// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a capturer observer that passes (changed) frames on to a sink.
package org.webrtc;

public interface VideoProcessor extends CapturerObserver {
    void setSink(VideoSink sink);
}
