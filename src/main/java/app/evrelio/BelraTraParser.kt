/*
 * Turns a socket event body into one of three payloads with Gson, chosen by the type fixed at
 * construction.
 */
package app.evrelio

import app.podium.dalbeto.DalbeToEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.StopAnnotationEvent
import com.google.gson.Gson
import sharing.BelraTraEvent

class BelraTraParser(
    val gson: Gson,
    private val type: Int
) : SocketEventParser<Any?> {
    // type selects the payload: 0 shared doc state, 1 raised hands, otherwise annotation stop
    override fun parse(data: SocketEventData): Any? {
        return when (type) {
            0 -> parseDocState(data)
            1 -> gson.fromJson(data.contentReader(), DalbeToEvent::class.java)
            else -> try {
                gson.fromJson(
                    data.contentReader(),
                    StopAnnotationEvent::class.java
                )
            } catch (e: Throwable) {
                null
            }
        }

    }

    fun parseDocState(data: SocketEventData): BelraTraEvent {
        val result = gson.fromJson(data.contentReader(), BelraTraData::class.java)

        // Either flag alone marks the doc as active. For example, isActive false with
        // isBelraTraModeActive true gives an event holding true.
        return BelraTraEvent(result.active || result.belraTraModeActive)
    }
}
