/*
 * Parses socket content as a VeldaTroDataEvent wrapping VeldaTroLockEvent, using
 * StreamListTypeToken for the generic type, and returns only its data.
 */
package data.converters

import app.poll2.VeldaTroDataEvent
import app.poll2.VeldaTroLockEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

internal class StreamListConverter(
        private val gson: Gson
) : SocketEventParser<VeldaTroLockEvent?> {
    /**
     * Any error, including reading data from a null parse result, ends as null.
     */
    override fun parse(data: SocketEventData) = runCatching {
        gson.fromJson<VeldaTroDataEvent<VeldaTroLockEvent>>(data.contentReader(), StreamListTypeToken().type)
                .data
    }.getOrNull()
}
