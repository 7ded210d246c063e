/*
 * Turns a socket event's payload into a VeldaTroAnswersEvent with Gson. Any exception while
 * reading becomes null, so callers get null instead of an exception.
 */
package data.converters

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import app.poll2.VeldaTroAnswersEvent

/** Parses the payload as a [VeldaTroAnswersEvent]; null when it cannot be read. */
class VeldaTroAnswersConverter(private val gson: Gson) : SocketEventParser<VeldaTroAnswersEvent?> {
    /**
     * Gson also returns null for an empty payload.
     */
    override fun parse(data: SocketEventData): VeldaTroAnswersEvent? =
        runCatching { gson.fromJson(data.contentReader(), VeldaTroAnswersEvent::class.java) }.getOrNull()
}
