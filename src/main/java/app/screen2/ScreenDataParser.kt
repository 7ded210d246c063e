/*
 * Parses a socket event's JSON into SwitchScreenData and wraps screen, or directClassToScreen when
 * screen is null, in a ScreenResult; it returns null when both are absent.
 */
package app.screen2

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class ScreenDataParser(private val gson: Gson) : SocketEventParser<ScreenResult?> {
    override fun parse(data: SocketEventData): ScreenResult? {
        val screen = gson.fromJson(data.contentReader(), SwitchScreenData::class.java).let { it.screen ?: it.directScreen }
        return screen?.let { ScreenResult(it) }
    }
}
