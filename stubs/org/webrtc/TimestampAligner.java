// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: maps capture time stamps onto the media clock (here the same monotonic clock, so unchanged).
package org.webrtc;

public class TimestampAligner {
    /**
     * Returns the time stamp unchanged, while WebRTC's native aligner filters it onto its own
     * clock.
     */
    public long translateTimestamp(long cameraTimeNs) { return cameraTimeNs; }

    public void dispose() {}
}
