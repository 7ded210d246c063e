/*
 * Maps a socket event body straight to an InstructorJoinedTableEvent with Gson; the JSON fields
 * must match that class, and nothing is filtered.
 */
package app.fennerex

import app.seating2.InstructorJoinedTableEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class GsonBodyParser(private val gson: Gson) : SocketEventParser<InstructorJoinedTableEvent?> {
    override fun parse(data: SocketEventData): InstructorJoinedTableEvent? {
        return gson.fromJson(data.contentReader(), InstructorJoinedTableEvent::class.java)
    }
}
