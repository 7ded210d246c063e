// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: a consumer: its ids, kind, remote track and paused/closed state.
package org.zendanex.droid;

import org.webrtc.MediaStreamTrack;

public class Consumer {
    public interface Listener {
        void onTransportClose(Consumer consumer);
    }

    private final Listener listener;
    private final String id;
    private final String producerId;
    private final String kind;
    private final MediaStreamTrack track;
    private final String rtpParameters;
    private final String appData;
    private volatile boolean paused;
    private volatile boolean closed;

    Consumer(Listener listener, String id, String producerId, String kind, MediaStreamTrack track,
             String rtpParameters, String appData) {
        this.listener = listener;
        this.id = id;
        this.producerId = producerId;
        this.kind = kind;
        this.track = track;
        this.rtpParameters = rtpParameters;
        this.appData = appData;
    }

    public String getId() { return id; }

    public String getProducerId() { return producerId; }

    public String getKind() { return kind; }

    public MediaStreamTrack getTrack() { return track; }

    public String getRtpParameters() { return rtpParameters; }

    public String getAppData() { return appData; }

    public boolean isPaused() { return paused; }

    public boolean isClosed() { return closed; }

    public void pause() { if (!closed) paused = true; }

    public void resume() { if (!closed) paused = false; }

    /** No remote media arrives here, so the level received is silence. */
    public float getAudioLevel() { return 0f; }

    public void close() {
        if (closed) return;
        closed = true;
        track.dispose();
    }

    void transportClosed() {
        if (closed) return;
        close();
        if (listener != null) listener.onTransportClose(this);
    }
}
