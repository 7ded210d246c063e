// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: an audio source made with constraints.
package org.webrtc;

public class AudioSource {
    private final MediaConstraints constraints;
    private boolean disposed;

    public AudioSource(MediaConstraints constraints) { this.constraints = constraints; }

    public MediaConstraints getConstraints() { return constraints; }

    public boolean isDisposed() { return disposed; }

    public void dispose() { disposed = true; }
}
