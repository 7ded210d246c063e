// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a video encoder.
package org.webrtc;

public interface VideoEncoder {
    /**
     * WebRTC's VideoEncoder also declares initEncode, encode and release.
     */
    String getImplementationName();
}
