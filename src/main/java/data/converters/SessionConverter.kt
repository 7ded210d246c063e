/*
 * Parses socket content with Gson into one of three events chosen by the constructor's type: 0
 * gives PollResultsEvent, 1 gives WhiteboardSettingsEvent, and any other value gives a
 * ForceExitEvent built from ForceExitData.
 */
package data.converters

import app.poll2.PollResultsEvent
import app.session.ForceExitEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.WhiteboardSettingsEvent
import com.google.gson.Gson
import forceexit.ForceExitData

class SessionConverter(
        private val gson: Gson,
        private val type: Int
) : SocketEventParser<Any?> {
    override fun parse(data: SocketEventData) : Any? {
        when (type) {
            0 -> {
                // Only this branch catches parse errors, returning null for them.
                return runCatching {
                    gson.fromJson(data.contentReader(), PollResultsEvent::class.java)
                }.getOrNull()
            }
            1 ->{
                // Gson errors here are not caught and reach the caller.
                return gson.fromJson(data.contentReader(), WhiteboardSettingsEvent::class.java)
            }
            else ->{
                // Reads the raw ForceExitData, then copies its userName and endClass into the
                // event; errors here also reach the caller.
                val forceExitData = gson.fromJson(data.contentReader(), ForceExitData::class.java)
                return ForceExitEvent(
                        forceExitData.userName,
                        forceExitData.endClass
                )
            }
        }
    }
}
