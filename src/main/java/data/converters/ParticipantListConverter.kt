/*
 * Parses socket content as a VeldaTroDataEvent wrapping VeldaTroAnswersEvent, using
 * ParticipantListTypeToken to keep the generic argument, and returns only its data.
 */
package data.converters

import app.poll2.VeldaTroAnswersEvent
import app.poll2.VeldaTroDataEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

internal class ParticipantListConverter(
        private val gson: Gson
) : SocketEventParser<VeldaTroAnswersEvent?> {
    /**
     * Any error, including reading data from a null parse result, ends as null.
     */
    override fun parse(data: SocketEventData) = runCatching {
        gson.fromJson<VeldaTroDataEvent<VeldaTroAnswersEvent>>(data.contentReader(), ParticipantListTypeToken().type)
                .data
    }.getOrNull()
}
