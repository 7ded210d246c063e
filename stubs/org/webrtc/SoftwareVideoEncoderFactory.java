// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: the native software encoders, which are not here, so it supports no codec.
package org.webrtc;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
    public SoftwareVideoEncoderFactory() {}

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) { return null; }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() { return new VideoCodecInfo[0]; }
}
