// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: its one-time set-up (the native library name, the log sink and level).
package org.zendanex.droid;

import android.content.Context;
import org.webrtc.Loggable;
import org.webrtc.Logging;
import org.webrtc.NativeLibraryLoader;

public class ZendanexClient {
    public static final String LIBRARY_NAME = "zendanexclient";

    private static volatile boolean initialized;
    private static volatile Loggable loggable;
    private static volatile Logging.Severity severity = Logging.Severity.LS_NONE;

    public static void initialize(Context context, String fieldTrials, Loggable logSink, Logging.Severity logSeverity,
                                  NativeLibraryLoader libraryLoader) {
        loggable = logSink;
        severity = logSeverity;
        initialized = true;
    }

    public static boolean isInitialized() { return initialized; }

    public static Loggable getLoggable() { return loggable; }

    public static Logging.Severity getSeverity() { return severity; }
}
