/*
 * Turns a socket event body into a ChatFileEvent: Gson fills a ChatFile from the content reader,
 * then fields are copied across with the date, id and thread normalised.
 */
package app.chat2

import app.chat.ChatAudienceEvent
import app.chat.ChatFileEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import app.util4.DefaultTimeZone

class ChatFileParser(val gson: Gson) : SocketEventParser<ChatFileEvent> {

    override fun parse(data: SocketEventData): ChatFileEvent {
        val parsed = gson.fromJson(data.contentReader(), ChatFile::class.java)
        // vtgId feeds both vtgId and audience.targetId, so "42" gives 42 for both and "abc" gives
        // 0 for both; an empty parentId becomes null. Gson or date errors are not caught here.
        return ChatFileEvent(
            encryptedFileLocation = parsed.encryptedFileLocation,
            fileOriginalName = parsed.fileOriginalName,
            fileSize = parsed.fileSize,
            roomId = parsed.roomId,
            subType = parsed.subType,
            userName = parsed.userName,
            date = DefaultTimeZone.parser.parse(DefaultTimeZone.convert(parsed.date)),
            id = parsed.id,
            vtgId = parsed.vtgId.toIntOrNull() ?: 0,
            authorName = parsed.authorName,
            audience = ChatAudienceEvent(
                targetUser = parsed.targetUser,
                targetName = parsed.targetName,
                targetId = parsed.vtgId.toIntOrNull() ?: 0
            ),
            thread = parsed.threadInfo.parentId?.takeIf { it.isNotEmpty() },
            anonymous = parsed.threadInfo.isAnonymous,
            shouldNotify = parsed.shouldNotify
        )
    }
}
