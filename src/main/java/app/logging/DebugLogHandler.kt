/*
 * Forwards each media library log line to Logger2 at debug priority under the library's tag,
 * whatever level the library gave it.
 */
package app.logging

import app.log.Logger2
import org.zendanex.droid.Logger

/**
 * The media client library's log handler while WebRTC logs are on: each line goes to the app log
 * under the library's tag.
 */
class DebugLogHandler : Logger.LogHandler {
    override fun onLog(level: Logger.LogLevel, tag: String, message: String) {
        Logger2.d(tag, message)
    }
}
