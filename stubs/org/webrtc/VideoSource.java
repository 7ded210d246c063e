// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: takes a capturer's frames, runs them through the processor if one is set, and hands them to its tracks.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArraySet;

public class VideoSource {
    private final boolean isScreencast;
    private final CopyOnWriteArraySet<VideoTrack> tracks = new CopyOnWriteArraySet<>();
    private volatile VideoProcessor processor;
    private volatile boolean capturing;
    private final VideoSink output = frame -> {
        for (VideoTrack track : tracks) track.onFrame(frame);
    };

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
            VideoProcessor p = processor;
            if (p != null) p.onCapturerStarted(success);
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
            VideoProcessor p = processor;
            if (p != null) p.onCapturerStopped();
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            // Frames pass on unscaled and uncropped, unlike WebRTC, which first adapts each frame
            // to the requested output format.
            VideoProcessor p = processor;
            if (p != null) p.onFrameCaptured(frame);
            else output.onFrame(frame);
        }
    };

    public VideoSource(boolean isScreencast) { this.isScreencast = isScreencast; }

    public boolean isScreencast() { return isScreencast; }

    public CapturerObserver getCapturerObserver() { return capturerObserver; }

    public void setVideoProcessor(VideoProcessor newProcessor) {
        VideoProcessor old = processor;
        // When capturing, WebRTC also calls onCapturerStopped on the replaced processor; this stub
        // only clears its sink.
        if (old != null) old.setSink(null);
        processor = newProcessor;
        if (newProcessor != null) {
            newProcessor.setSink(output);
            if (capturing) newProcessor.onCapturerStarted(true);
        }
    }

    void addTrack(VideoTrack track) { tracks.add(track); }

    public void dispose() {
        setVideoProcessor(null);
        tracks.clear();
    }
}
