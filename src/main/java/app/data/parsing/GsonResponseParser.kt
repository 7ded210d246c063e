/*
 * Decodes a socket event's content stream with Gson into a TordaDorEvent; any Gson exception
 * passes through to the caller.
 */
package app.data.parsing

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.tordador.TordaDorEvent
import com.google.gson.Gson

class GsonResponseParser(
    private val gson: Gson
) : SocketEventParser<TordaDorEvent> {

    override fun parse(data: SocketEventData): TordaDorEvent =
        gson.fromJson(data.contentReader(), TordaDorEvent::class.java)
}
