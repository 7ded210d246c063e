// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: the settings a transport's connection is made with.
package org.zendanex.droid;

import org.webrtc.PeerConnectionFactory;

public class PeerConnection {
    public static class Options {
        private org.webrtc.PeerConnection.RTCConfiguration rtcConfig;
        private PeerConnectionFactory factory;

        public void setRTCConfig(org.webrtc.PeerConnection.RTCConfiguration rtcConfig) { this.rtcConfig = rtcConfig; }

        public void setFactory(PeerConnectionFactory factory) { this.factory = factory; }

        public org.webrtc.PeerConnection.RTCConfiguration getRTCConfig() { return rtcConfig; }

        public PeerConnectionFactory getFactory() { return factory; }
    }
}
