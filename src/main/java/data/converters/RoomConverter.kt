/*
 * Parses socket content straight into a VeldaTroEvent with Gson; any parse error is caught and
 * returned as null.
 */
package data.converters

import app.poll2.VeldaTroEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

internal class RoomConverter(
        private val gson: Gson
) : SocketEventParser<VeldaTroEvent?> {
    override fun parse(data: SocketEventData) = runCatching{
        gson.fromJson(data.contentReader(), VeldaTroEvent::class.java)
    }.getOrNull()
}
