/*
 * Log handler whose onLog discards every call, whatever the level, tag or message.
 */
package app.callbacks

import org.zendanex.droid.Logger

/**
 * The media client library's log handler while WebRTC logs are off: drops every line. The kind is
 * the variant the caller picked; all variants are silent.
 */
class LogHandlerVariant(val kind: Int) : Logger.LogHandler {
    override fun onLog(level: Logger.LogLevel, tag: String, message: String) {
    }
}
