// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: the device's MediaCodec decoders; there are none here, so it supports no codec.
package org.webrtc;

public class CustomMediaCodecVideoDecoderFactory implements VideoDecoderFactory {
    public CustomMediaCodecVideoDecoderFactory() {}

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo info) { return null; }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() { return new VideoCodecInfo[0]; }
}
