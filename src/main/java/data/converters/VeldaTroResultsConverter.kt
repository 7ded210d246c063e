/*
 * Reads a socket event's JSON payload into a results event with the injected Gson, and gives null
 * instead of failing.
 */
package data.converters

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import app.poll2.VeldaTroResultsEvent

/** Parses the payload as a [VeldaTroResultsEvent]; null when it cannot be read. */
class VeldaTroResultsConverter(private val gson: Gson) : SocketEventParser<VeldaTroResultsEvent?> {
    /**
     * runCatching catches any exception from reading or mapping the payload, so callers get an
     * event or null and never a throw.
     */
    override fun parse(data: SocketEventData): VeldaTroResultsEvent? =
        runCatching { gson.fromJson(data.contentReader(), VeldaTroResultsEvent::class.java) }.getOrNull()
}
