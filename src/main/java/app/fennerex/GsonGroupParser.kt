/*
 * Maps a socket event body straight to a SeatingLockStrategyEvent with Gson, with no filtering,
 * defaults or error handling added.
 */
package app.fennerex

import app.seating2.SeatingLockStrategyEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class GsonGroupParser(private val gson: Gson) : SocketEventParser<SeatingLockStrategyEvent?> {
    override fun parse(data: SocketEventData): SeatingLockStrategyEvent? {
        return gson.fromJson(data.contentReader(), SeatingLockStrategyEvent::class.java)
    }
}
