/*
 * Reads the payload into a VeldaTroLockEvent with Gson. A read or parse exception is caught and
 * turned into null.
 */
package data.converters

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import app.poll2.VeldaTroLockEvent

/** Parses the payload as a [VeldaTroLockEvent]; null when it cannot be read. */
class VeldaTroLockConverter(private val gson: Gson) : SocketEventParser<VeldaTroLockEvent?> {
    /**
     * Gson also returns null for an empty payload.
     */
    override fun parse(data: SocketEventData): VeldaTroLockEvent? =
        runCatching { gson.fromJson(data.contentReader(), VeldaTroLockEvent::class.java) }.getOrNull()
}
