/*
 * Converts a socket event body holding one chat message or a list of them into InsertTextRequest
 * values. The body is deserialized into ChatMessage objects first, then each one is mapped field
 * by field; any failure ends in an empty list rather than an exception.
 */
package app.chat2

import app.chat.ChatAudienceEvent
import app.chat.InsertTextRequest
import app.chat.MentionEntry
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import app.util4.DefaultTimeZone

/**
 * Parses the server's message body into an internal format.
 */
class ChatMessageListParser(val gson: Gson) : SocketEventParser<List<InsertTextRequest>> {

    override fun parse(data: SocketEventData): List<InsertTextRequest> {

        // The body is either a list of messages or a single message
        val parsed = runCatching {
            // The list form is tried first; if Gson throws or returns null, the content is read
            // again as a single object, and if that fails too the result is empty.
            gson
                .fromJson<List<ChatMessage>>(data.contentReader(), ChatMessageListToken().type)
        }
            .getOrNull() ?: runCatching {

            listOf(gson.fromJson(data.contentReader(), ChatMessage::class.java))
        }
            .getOrNull() ?: emptyList()

        // The whole mapping is wrapped at once, so one message with an unparseable date discards
        // the entire batch, not just that entry.
        return runCatching {
            parsed.map { workingListJson ->
                val messageId = workingListJson.id
                val roomId = workingListJson.roomId
                val subType = workingListJson.subType
                val userName = workingListJson.userName
                val timestamp = DefaultTimeZone.parser
                    .parse(DefaultTimeZone.convert(workingListJson.date))
                val text = workingListJson.text
                val vtgId = workingListJson.vtgId.toIntOrNull() ?: 0
                val authorName = workingListJson.authorName
                val audience = ChatAudienceEvent(
                    targetUser = workingListJson.targetUser,
                    targetName = workingListJson.targetName,
                    targetId = workingListJson.vtgId.toIntOrNull() ?: 0
                )
                // parentId is passed through unfiltered, unlike in ChatFileParser; with no
                // threadInfo, anonymous and verified default to false.
                val threadId = workingListJson.threadInfo?.parentId
                val threadAnon = workingListJson.threadInfo?.isAnonymous ?: false
                val mentions = workingListJson.reaction.map {
                    MentionEntry(
                        userName = it.userName,
                        reactionId = it.reactionId
                    )
                }

                // subType and userName are passed by position, so they depend on
                // InsertTextRequest's parameter order.
                InsertTextRequest(
                    id = messageId,
                    roomId = roomId,
                    subType,
                    userName,
                    date = timestamp,
                    text = text,
                    vtgId = vtgId,
                    authorName = authorName,
                    audience = audience,
                    thread = threadId,
                    anonymous = threadAnon,
                    reactions = mentions,
                    verified = workingListJson.threadInfo?.isVerified ?: false,
                    shouldNotify = workingListJson.shouldNotify
                )
            }
        }.getOrNull() ?: emptyList()
    }
}
