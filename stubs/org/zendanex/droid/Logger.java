// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: its log, passed to the handler set here at or above the chosen level.
package org.zendanex.droid;

public class Logger {
    public enum LogLevel { LOG_NONE, LOG_ERROR, LOG_WARN, LOG_DEBUG, LOG_TRACE }

    public interface LogHandler {
        void onLog(LogLevel level, String tag, String message);
    }

    private static volatile LogLevel logLevel = LogLevel.LOG_NONE;
    private static volatile LogHandler handler;

    public static void setLogLevel(LogLevel level) { logLevel = level; }

    public static LogLevel getLogLevel() { return logLevel; }

    public static void setHandler(LogHandler logHandler) { handler = logHandler; }

    static void log(LogLevel level, String tag, String message) {
        LogHandler h = handler;
        if (h != null && level != LogLevel.LOG_NONE && level.ordinal() <= logLevel.ordinal()) h.onLog(level, tag, message);
    }
}
