/*
 * Parses a socket payload into a PlaybackToggleAssignmentEvent with Gson, returning null instead
 * of throwing when decoding fails with any Throwable.
 */
package app.playback.parsers

import playback.PlaybackToggleAssignmentEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class SafeJsonParser(private val gson: Gson):SocketEventParser<PlaybackToggleAssignmentEvent?> {
    override fun parse(data: SocketEventData): PlaybackToggleAssignmentEvent? {
        return try {
            gson.fromJson(data.contentReader, PlaybackToggleAssignmentEvent::class.java)
        }catch (t:Throwable){
            null
        }
    }
}
