// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: makes decoders for the codecs it supports.
package org.webrtc;

public interface VideoDecoderFactory {
    VideoDecoder createDecoder(VideoCodecInfo info);

    VideoCodecInfo[] getSupportedCodecs();
}
