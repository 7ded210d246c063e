/*
 * Reads a pin-state payload into a QaPinnedEvent carrying the message id and its pinned value. Any
 * exception, including one from an unreadable payload, yields null instead of propagating.
 */
package app.chat2

import app.chat.QaPinnedEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class QaPairParser(private val gson: Gson) : SocketEventParser<QaPinnedEvent?> {
    override fun parse(data: SocketEventData): QaPinnedEvent? {
        return runCatching {
            val pinnedData = gson.fromJson(data.contentReader(), PinnedData::class.java)

            QaPinnedEvent(
                id = pinnedData.id,
                pinned = pinnedData.pinned,
            )
        }.getOrNull()
    }
}
