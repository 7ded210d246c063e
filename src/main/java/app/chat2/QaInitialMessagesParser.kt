/*
 * Turns an initial-messages socket payload into a list of QaMessageEvent values. The JSON is read
 * through QaInitialMessagesResponse and QaInitialMessagesData. Each QaMessageData is then mapped
 * field by field to an event. Any failure while reading or mapping is logged and yields an empty
 * list rather than an exception.
 */
package app.chat2

import app.chat.QaMessageEvent
import app.log.Logger2
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class QaInitialMessagesParser(private val gson: Gson) :
    SocketEventParser<List<QaMessageEvent>> {

    override fun parse(data: SocketEventData): List<QaMessageEvent> {
        // Reading and mapping share one runCatching, so a single bad message discards the whole
        // batch, not just that entry.
        return runCatching {
            // An empty payload, or a missing data or messages field, throws on this chain and ends
            // in onFailure and the empty list.
            gson.fromJson(data.contentReader(), QaInitialMessagesResponse::class.java)
                .data.messages
                .map { message ->
                    QaMessageEvent(
                        id = message.id,
                        userName = message.userName,
                        date = message.dateCreated,
                        authorName = message.displayName,
                        thread = message.parentId,
                        pinned = message.pinned,
                        anonymous = message.isAnonymous,
                        text = message.text,
                        verified = message.isVerified,
                        encryptedFileLocation = message.encryptedFileLocation,
                        fileOriginalName = message.fileName
                    )
                }
        }.onFailure { error ->
            // Log the parse failure at error level (6) when that level is enabled
            if (Logger2.level <= 6) {
                val tagAndName = Logger2.target()
                val stackTrace = Logger2.stackTraceString(error)
                val line = Logger2.format(tagAndName.method, stackTrace)
                if (line != null) {
                    Logger2.e(tagAndName.tag, line)
                }
            }
        }.getOrDefault(listOf())
    }
}
