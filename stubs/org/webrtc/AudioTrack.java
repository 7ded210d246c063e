// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: an audio track (no sound is played or captured here).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) { super(id, AUDIO_TRACK_KIND); }
}
