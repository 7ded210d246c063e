/*
 * Parses socket event content with Gson, picking the target class by the constructor's type: 0
 * gives ButtonPollEvent, and any other value gives MediaResult.
 */
package data.converters

import app.poll2.ButtonPollEvent
import app.session.MediaResult
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class MediaResultConverter(
        private val gson: Gson,
        private val type :Int
) : SocketEventParser<Any?> {
    override fun parse(data: SocketEventData) : Any? {
    when (type) {
        // Both branches wrap parsing in runCatching, so malformed content returns null instead of
        // throwing.
        0 ->
            return runCatching {
                gson.fromJson(
                        data.contentReader(),
                        ButtonPollEvent::class.java
                )
            }.getOrNull()
        else -> return runCatching {
            gson.fromJson(
                    data.contentReader(),
                    MediaResult::class.java
            )
        }.getOrNull()
    }
    }
}
