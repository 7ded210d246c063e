/*
 * Parses socket content into Captions, then wraps its enabled flag in a new
 * CaptionBroadcastingEvent; Gson errors are not caught.
 */
package feature.captions

import app.captions3.CaptionBroadcastingEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

internal class CaptionsConverter(
        private val gson: Gson
) : SocketEventParser<Any> {
    /**
     * The declared return type narrows the interface's Any to CaptionBroadcastingEvent.
     */
    override fun parse(data: SocketEventData): CaptionBroadcastingEvent {
        val captions = gson.fromJson(data.contentReader(), Captions::class.java)
        return CaptionBroadcastingEvent(captions.enabled)
    }
}
