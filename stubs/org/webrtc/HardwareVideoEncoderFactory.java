// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: the device's MediaCodec encoders; there are none here, so it supports no codec.
package org.webrtc;

public class HardwareVideoEncoderFactory implements VideoEncoderFactory {
    /**
     * Arguments ignored; WebRTC uses them to choose encoders.
     */
    public HardwareVideoEncoderFactory(EglBase.Context sharedContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {}

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) { return null; }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() { return new VideoCodecInfo[0]; }
}
