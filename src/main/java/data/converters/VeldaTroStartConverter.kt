/*
 * Reads a socket event's JSON payload into a start event with the injected Gson; parse and parse2
 * give the same result.
 */
package data.converters

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import app.poll2.VeldaTroEvent

/** Parses the payload as a [VeldaTroEvent]; null when it cannot be read. */
class VeldaTroStartConverter(private val gson: Gson) : SocketEventParser<VeldaTroEvent?> {
    /**
     * runCatching turns any exception from reading or mapping the payload into null, so a broken
     * payload never throws from either entry point.
     */
    override fun parse(data: SocketEventData): VeldaTroEvent? =
        runCatching { gson.fromJson(data.contentReader(), VeldaTroEvent::class.java) }.getOrNull()

    /** [parse] under the name the initial-data path calls. */
    fun parse2(data: SocketEventData): VeldaTroEvent? = parse(data)
}
