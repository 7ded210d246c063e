/*
 * Parses socket content as a VeldaTroDataEvent wrapping VeldaTroRightAnswersEvent, using
 * TrackListTypeToken for the generic type, and returns only its data.
 */
package data.converters

import app.poll2.VeldaTroDataEvent
import app.poll2.VeldaTroRightAnswersEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

internal class TrackListConverter(
        private val gson: Gson
) : SocketEventParser<VeldaTroRightAnswersEvent?> {
    /**
     * Any error, including reading data from a null parse result, ends as null.
     */
    override fun parse(data: SocketEventData) = runCatching {
        gson.fromJson<VeldaTroDataEvent<VeldaTroRightAnswersEvent>>(data.contentReader(), TrackListTypeToken().type)
                .data
    }.getOrNull()
}
