/*
 * Reads a socket event body as SharedMiroData and wraps its board URL in a SharedMiroEvent.
 */
package app.evrelio

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import sharing.SharedMiroEvent

class SharedMiroParser(
    private val gson: Gson
) : SocketEventParser<SharedMiroEvent?> {
    override fun parse(data: SocketEventData): SharedMiroEvent? {
        return try {
            gson.fromJson(
                data.contentReader(),
                SharedMiroData::class.java
            )?.let {
                // A missing boardUrl becomes an empty string, while a null parse result or any
                // thrown error gives null.
                SharedMiroEvent(
                    it.boardUrl.orEmpty()
                )
            }
        } catch (e: Throwable) {
            null
        }
    }
}
