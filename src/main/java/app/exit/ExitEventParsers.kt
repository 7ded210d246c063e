/*
 * Two socket parsers for exit events. The forced-exit one builds a new SessionConverter with type
 * 2 on every call and casts its result. The review one deserializes the event's content reader
 * straight into ReviewOnExitEvent with Gson.
 */
package app.exit

import app.session.ForceExitEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import data.converters.SessionConverter
import entities.ReviewOnExitEvent

/** Reads ForceExit ({userName, endClass}) with SessionConverter's force-exit branch. */
class ForceExitEvents(private val gson: Gson) : SocketEventParser<ForceExitEvent?> {
    /**
     * A null result passes through the cast as null; a result of another type throws
     * ClassCastException.
     */
    override fun parse(data: SocketEventData): ForceExitEvent? =
        SessionConverter(gson, FORCE_EXIT).parse(data) as ForceExitEvent?

    private companion object {
        /** SessionConverter's type for a forced exit (0 is poll results, 1 whiteboard settings). */
        const val FORCE_EXIT = 2
    }
}

/** Reads ReviewOnExit ({reviewOnExit}). */
class ReviewExitEvents(private val gson: Gson) : SocketEventParser<ReviewOnExitEvent?> {
    override fun parse(data: SocketEventData): ReviewOnExitEvent? =
        gson.fromJson(data.contentReader(), ReviewOnExitEvent::class.java)
}
