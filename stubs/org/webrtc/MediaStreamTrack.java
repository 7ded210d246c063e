// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a track with an id, a kind, an enabled flag and a state.
package org.webrtc;

public class MediaStreamTrack {
    public enum State { LIVE, ENDED }

    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    private final String id;
    private final String kind;
    private volatile boolean enabled = true;
    private volatile State state = State.LIVE;

    protected MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() { return id; }

    public String kind() { return kind; }

    public boolean enabled() { return enabled; }

    public boolean setEnabled(boolean enable) {
        // After dispose this returns false, unlike WebRTC, whose track methods throw
        // IllegalStateException once disposed.
        if (state == State.ENDED) return false;
        enabled = enable;
        return true;
    }

    public State state() { return state; }

    public void dispose() { state = State.ENDED; }

    @Override public String toString() { return kind + "Track(" + id + ", enabled=" + enabled + ", " + state + ")"; }
}
