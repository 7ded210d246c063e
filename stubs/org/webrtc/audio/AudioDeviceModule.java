// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: the audio input/output a factory uses.
package org.webrtc.audio;

public interface AudioDeviceModule {
    /**
     * WebRTC's interface also requires getNativeAudioDeviceModulePointer, which this stub leaves
     * out.
     */
    void setSpeakerMute(boolean mute);

    void setMicrophoneMute(boolean mute);

    void release();
}
