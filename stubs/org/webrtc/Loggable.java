// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a receiver of the library's log lines.
package org.webrtc;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
