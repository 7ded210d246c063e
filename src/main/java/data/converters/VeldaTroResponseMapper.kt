/*
 * Reads the payload into a QuizGetHistoryResponseEvent with Gson. Any exception while reading is
 * caught and becomes null.
 */
package data.converters

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import app.poll2.QuizGetHistoryResponseEvent

/** Parses the payload as a [QuizGetHistoryResponseEvent]; null when it cannot be read. */
class VeldaTroResponseMapper(private val gson: Gson) : SocketEventParser<QuizGetHistoryResponseEvent?> {
    /**
     * Gson also returns null for an empty payload.
     */
    override fun parse(data: SocketEventData): QuizGetHistoryResponseEvent? =
        runCatching { gson.fromJson(data.contentReader(), QuizGetHistoryResponseEvent::class.java) }.getOrNull()
}
