/*
 * Deserializes a socket event's content directly into a RequestCameraOnOffEvent with Gson, without
 * checking any command type.
 */
package commands

import app.classroom.control.RequestCameraOnOffEvent
import com.google.gson.Gson
import app.socket2.SocketEventData
import app.socket2.SocketEventParser

class ResponseParser(val gson: Gson) : SocketEventParser<RequestCameraOnOffEvent?> {
    override fun parse(data: SocketEventData): RequestCameraOnOffEvent? {
        return gson.fromJson(data.contentReader(), RequestCameraOnOffEvent::class.java)
    }
}
