/*
 * Parses a socket event's content as a TimerEvent and returns its entity only for TIMER
 * notifications.
 */
package app.timer2

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.timer.TimerEvent
import com.google.gson.Gson

class TimerEventParser(private val gson: Gson) : SocketEventParser<Any?> {

    override fun parse(data: SocketEventData): Any? {
        val timer = gson.fromJson(data.contentReader(), TimerEvent::class.java)
        // Any other notificationType gives null.
        return timer.takeIf { it.notificationType == "TIMER" }?.entity
    }

}
