// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: a producer: its id, track and paused/closed state.
package org.zendanex.droid;

import org.webrtc.MediaStreamTrack;

public class Producer {
    public interface Listener {
        void onTransportClose(Producer producer);
    }

    private final Listener listener;
    private final String id;
    private final String localId;
    private final MediaStreamTrack track;
    private final String rtpParameters;
    private final String appData;
    private volatile boolean paused;
    private volatile boolean closed;

    Producer(Listener listener, String id, String localId, MediaStreamTrack track, String rtpParameters, String appData) {
        this.listener = listener;
        this.id = id;
        this.localId = localId;
        this.track = track;
        this.rtpParameters = rtpParameters;
        this.appData = appData;
    }

    public String getId() { return id; }

    public String getLocalId() { return localId; }

    public String getKind() { return track.kind(); }

    public MediaStreamTrack getTrack() { return track; }

    public String getRtpParameters() { return rtpParameters; }

    public String getAppData() { return appData; }

    public boolean isPaused() { return paused; }

    public boolean isClosed() { return closed; }

    public void pause() { if (!closed) paused = true; }

    public void resume() { if (!closed) paused = false; }

    /** Nothing is sent here, so the level of what is sent is silence. */
    public float getAudioLevel() { return 0f; }

    public void close() { closed = true; }

    void transportClosed() {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onTransportClose(this);
    }
}
