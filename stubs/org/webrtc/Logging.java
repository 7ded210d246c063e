// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: the library's log, written to android.util.Log at or above the chosen severity.
package org.webrtc;

import android.util.Log;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static volatile Severity minSeverity = Severity.LS_NONE;

    public static void enableLogToDebugOutput(Severity severity) { minSeverity = severity; }

    public static void log(Severity severity, String tag, String message) {
        if (severity.ordinal() < minSeverity.ordinal() || minSeverity == Severity.LS_NONE) return;
        int priority = severity == Severity.LS_ERROR ? Log.ERROR : severity == Severity.LS_WARNING ? Log.WARN
                : severity == Severity.LS_INFO ? Log.INFO : Log.VERBOSE;
        Log.println(priority, tag, message);
    }

    public static void d(String tag, String message) { log(Severity.LS_INFO, tag, message); }

    public static void v(String tag, String message) { log(Severity.LS_VERBOSE, tag, message); }

    public static void w(String tag, String message) { log(Severity.LS_WARNING, tag, message); }

    public static void e(String tag, String message) { log(Severity.LS_ERROR, tag, message); }
}
