// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: makes encoders for the codecs it supports.
package org.webrtc;

public interface VideoEncoderFactory {
    VideoEncoder createEncoder(VideoCodecInfo info);

    VideoCodecInfo[] getSupportedCodecs();
}
