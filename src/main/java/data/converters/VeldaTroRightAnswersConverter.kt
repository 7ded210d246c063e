/*
 * Reads a socket event's JSON payload into a right-answers event with the injected Gson, and gives
 * null instead of failing.
 */
package data.converters

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import app.poll2.VeldaTroRightAnswersEvent

/** Parses the payload as a [VeldaTroRightAnswersEvent]; null when it cannot be read. */
class VeldaTroRightAnswersConverter(private val gson: Gson) : SocketEventParser<VeldaTroRightAnswersEvent?> {
    /**
     * Any exception from reading the stream or mapping the JSON is caught by runCatching, so a
     * malformed payload gives null and never a throw.
     */
    override fun parse(data: SocketEventData): VeldaTroRightAnswersEvent? =
        runCatching { gson.fromJson(data.contentReader(), VeldaTroRightAnswersEvent::class.java) }.getOrNull()
}
