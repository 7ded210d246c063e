// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: how a renderer fits a frame into its view.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
