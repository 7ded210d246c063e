// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a video decoder.
package org.webrtc;

public interface VideoDecoder {
    /**
     * WebRTC's VideoDecoder also declares initDecode, decode and release.
     */
    String getImplementationName();
}
