/*
 * Yields a raise-hand action only when the payload's commandType is exactly REQUEST_TO_RAISE_HAND;
 * any other command gives null.
 */
package commands

import app.classroom.control.HandAction
import com.google.gson.Gson
import app.socket2.SocketEventData
import app.socket2.SocketEventParser

class RaiseHandCommandParser(val gson: Gson) : SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): HandAction? {
        // Only commandType is mapped, and every other payload field is ignored.
        val commandData = gson.fromJson(data.contentReader(), CommandData::class.java)
        if (commandData.commandType == "REQUEST_TO_RAISE_HAND") {
            return HandAction.RaiseHand
        }
        return null
    }
}
