/*
 * Parses socket content straight into a RoomCaptionEvent with Gson; errors are not caught, so they
 * reach the caller.
 */
package feature.captions

import app.captions3.RoomCaptionEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

internal class CaptionSettingsConverter(
        private val gson: Gson
) : SocketEventParser<RoomCaptionEvent> {
    override fun parse(data: SocketEventData): RoomCaptionEvent {
        return gson.fromJson(data.contentReader(), RoomCaptionEvent::class.java)
    }
}
