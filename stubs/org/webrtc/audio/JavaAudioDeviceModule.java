// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: the audio module: keeps its settings, error callbacks and mute flags (no sound device is opened here).
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    public static class Builder {
        private final Context context;
        private AudioRecordErrorCallback audioRecordErrorCallback;
        private AudioTrackErrorCallback audioTrackErrorCallback;
        /**
         * Both hardware flags default to false here, while WebRTC's builder defaults each to
         * whether the device supports that built-in effect.
         */
        private boolean useHardwareAcousticEchoCanceler;
        private boolean useHardwareNoiseSuppressor;

        private Builder(Context context) { this.context = context; }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            this.audioRecordErrorCallback = callback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            this.audioTrackErrorCallback = callback;
            return this;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            this.useHardwareAcousticEchoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            this.useHardwareNoiseSuppressor = use;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() { return new JavaAudioDeviceModule(this); }
    }

    public static Builder builder(Context context) { return new Builder(context); }

    public final Context context;
    public final AudioRecordErrorCallback audioRecordErrorCallback;
    public final AudioTrackErrorCallback audioTrackErrorCallback;
    public final boolean useHardwareAcousticEchoCanceler;
    public final boolean useHardwareNoiseSuppressor;
    private volatile boolean microphoneMute;
    private volatile boolean speakerMute;
    private volatile boolean released;

    private JavaAudioDeviceModule(Builder b) {
        context = b.context;
        audioRecordErrorCallback = b.audioRecordErrorCallback;
        audioTrackErrorCallback = b.audioTrackErrorCallback;
        useHardwareAcousticEchoCanceler = b.useHardwareAcousticEchoCanceler;
        useHardwareNoiseSuppressor = b.useHardwareNoiseSuppressor;
    }

    /**
     * Only stores the flag, while WebRTC's module silences the real playout or recording stream.
     */
    @Override public void setSpeakerMute(boolean mute) { speakerMute = mute; }

    @Override public void setMicrophoneMute(boolean mute) { microphoneMute = mute; }

    public boolean isMicrophoneMute() { return microphoneMute; }

    public boolean isSpeakerMute() { return speakerMute; }

    public boolean isReleased() { return released; }

    /**
     * Only sets a flag, while WebRTC's release frees the native module and its audio streams.
     */
    @Override public void release() { released = true; }
}
