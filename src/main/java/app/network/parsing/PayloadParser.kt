/*
 * Turns socket event content into one of three objects, chosen by the constructor's type: 0 gives
 * a close-consumer event, 1 a clip notification, and any other value a seating arrangement. The
 * object forms are read with Gson from the content reader.
 */
package app.network.parsing

import app.media.events.CloseConsumerEvent
import app.seating2.SeatingArrangementEntity
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.videoclip.ClipNotification
import com.google.gson.Gson

class PayloadParser(
    private val gson: Gson,
    private val type: Int
) : SocketEventParser<Any?> {

    override fun parse(data: SocketEventData): Any? {
        return when (type) {
            0 -> parseCloseConsumer(data)
            1 -> parseClipNotification(data)
            else -> parseSeatingArrangement(data)
        }
    }

    private fun parseCloseConsumer(data: SocketEventData): CloseConsumerEvent? {
        val content = data.eventContent
        // A quoted string carries only the publisher id
        return if (content.startsWith("\"")) {
            CloseConsumerEvent(
                publisherId = content.replace("\"", "")
            )
        } else {
            // Gson returns null for empty content, which the nullable return types allow.
            gson.fromJson(data.contentReader(), CloseConsumerEvent::class.java)
        }
    }

    private fun parseClipNotification(data: SocketEventData): ClipNotification {
        return gson.fromJson(data.contentReader(), ClipNotification::class.java)
    }

    private fun parseSeatingArrangement(data: SocketEventData): SeatingArrangementEntity? {
        return gson.fromJson(data.contentReader(), SeatingArrangementEntity::class.java)
    }
}
