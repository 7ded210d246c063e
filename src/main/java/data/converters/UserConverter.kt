/*
 * Parses socket content as a VeldaTroDataEvent wrapping QuizGetHistoryResponseEvent and returns
 * its data, or null on any error. Its type token is a private nested class rather than a separate
 * file.
 */
package data.converters

import app.poll2.VeldaTroDataEvent
import app.poll2.QuizGetHistoryResponseEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class UserConverter(
        private val gson: Gson
) : SocketEventParser<QuizGetHistoryResponseEvent?> {
    override fun parse(data: SocketEventData) = runCatching {
        gson.fromJson<VeldaTroDataEvent<QuizGetHistoryResponseEvent>>(data.contentReader(), UserTypeToken().type)
            .data
    }.getOrNull()

    /**
     * Subclassing TypeToken keeps the generic argument available at runtime through its type.
     */
    private class UserTypeToken : TypeToken<VeldaTroDataEvent<QuizGetHistoryResponseEvent>>()
}
