// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: makes sources and tracks; keeps the options and factories it was built with.
package org.webrtc;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private Options options;
        private AudioDeviceModule audioDeviceModule;
        private VideoEncoderFactory videoEncoderFactory;
        private VideoDecoderFactory videoDecoderFactory;

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) {
            this.videoEncoderFactory = factory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) {
            this.videoDecoderFactory = factory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            // No initialize call is needed first, unlike WebRTC, which throws
            // IllegalStateException without it.
            return new PeerConnectionFactory(this);
        }
    }

    public static Builder builder() { return new Builder(); }

    private final Options options;
    private final AudioDeviceModule audioDeviceModule;
    private final VideoEncoderFactory videoEncoderFactory;
    private final VideoDecoderFactory videoDecoderFactory;
    private boolean disposed;

    private PeerConnectionFactory(Builder b) {
        options = b.options != null ? b.options : new Options();
        audioDeviceModule = b.audioDeviceModule;
        videoEncoderFactory = b.videoEncoderFactory;
        videoDecoderFactory = b.videoDecoderFactory;
    }

    public Options getOptions() { return options; }

    public VideoEncoderFactory getVideoEncoderFactory() { return videoEncoderFactory; }

    public VideoDecoderFactory getVideoDecoderFactory() { return videoDecoderFactory; }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkAlive();
        return new AudioSource(constraints);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkAlive();
        return new VideoSource(isScreencast);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkAlive();
        // The source is not linked to the track here, unlike WebRTC.
        return new AudioTrack(id);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkAlive();
        VideoTrack track = new VideoTrack(id);
        if (source != null) source.addTrack(track);
        return track;
    }

    public boolean isDisposed() { return disposed; }

    public void dispose() {
        disposed = true;
        if (audioDeviceModule != null) audioDeviceModule.release();
    }

    private void checkAlive() {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
    }
}
