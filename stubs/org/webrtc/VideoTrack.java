// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a video track: keeps its sinks and passes them its source's frames while enabled.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArraySet;

public class VideoTrack extends MediaStreamTrack implements VideoSink {
    private final CopyOnWriteArraySet<VideoSink> sinks = new CopyOnWriteArraySet<>();

    public VideoTrack(String id) { super(id, VIDEO_TRACK_KIND); }

    public void addSink(VideoSink sink) {
        if (sink == null) throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) { sinks.remove(sink); }

    /** Frames from the source (or a remote producer) arrive here. */
    @Override
    public void onFrame(VideoFrame frame) {
        // While disabled, this drops frames, unlike WebRTC, which sends its sinks black frames
        // instead.
        if (!enabled() || state() == State.ENDED) return;
        for (VideoSink sink : sinks) sink.onFrame(frame);
    }

    @Override
    public void dispose() {
        sinks.clear();
        super.dispose();
    }
}
