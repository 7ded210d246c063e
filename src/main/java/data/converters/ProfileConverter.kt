/*
 * Parses socket content as a VeldaTroDataEvent wrapping VeldaTroResultsEvent, using
 * ProfileListTypeToken to keep the generic argument, and returns only its data.
 */
package data.converters

import app.poll2.VeldaTroDataEvent
import app.poll2.VeldaTroResultsEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

internal class ProfileConverter(
        private val gson: Gson
) : SocketEventParser<VeldaTroResultsEvent?> {
    /**
     * Any error, including reading data from a null parse result, ends as null.
     */
    override fun parse(data: SocketEventData) = runCatching{
        gson.fromJson<VeldaTroDataEvent<VeldaTroResultsEvent>>(data.contentReader(), ProfileListTypeToken().type)
                .data
    }.getOrNull()
}
