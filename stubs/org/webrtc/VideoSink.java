// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a receiver of video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
