/*
 * Parses a single Q&A message socket payload into a QaMessageEvent, using the same field mapping
 * as QaInitialMessagesParser. Unlike that parser, it does not log failures: any exception simply
 * yields null.
 */
package app.chat2

import app.chat.QaMessageEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class QaMessageParser(private val gson: Gson) : SocketEventParser<QaMessageEvent?> {
    override fun parse(data: SocketEventData): QaMessageEvent? {
        return runCatching {
            // An empty payload gives a null message, so the next field access throws. A malformed
            // body throws inside fromJson. Both cases end in the null result.
            val message = gson.fromJson(data.contentReader(), QaMessageData::class.java)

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
        }.getOrNull()
    }
}
