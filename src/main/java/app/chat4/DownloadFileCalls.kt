package app.chat4

import app.chat.ChatAudience
import app.chat.ChatMessage
import app.media.DownloadRepository
import app.network.api.ChromakeyApi
import session.connect.CurrentMeetingRepository

/*
 * The calls DownloadFileUseCase makes, under the names it makes them by.
 */

/** Downloads the file, then offers it to other apps. */
fun DownloadRepository.share(url: String, fileName: String) = downloadAndShare(url, fileName)

/**
 * The link of a chat message's file (GET upload-chat/download): [sessionId] is the user name the
 * request is made for; no link is an error.
 */
suspend fun ChromakeyApi.fetchStream(
    itemId: String,
    messageType: String,
    sessionId: String,
    roomId: String,
    fileLocation: String,
): String = chatDownload(itemId, messageType, roomId, sessionId, fileLocation) ?: error("no link for file $itemId")

/** The link of a Q&A file (GET forum/download): question id, class id, user name, stored location. */
suspend fun ChromakeyApi.createSession(sessionId: String, roomId: Int, userId: String, ownerId: String): String =
    forumDownload(sessionId, roomId, userId, ownerId) ?: error("no link for file $sessionId")

/** The class the student is in. */
fun CurrentMeetingRepository.currentRoomId(): Int = meetingId()

/** The audience's kind as the chat file request names it (room, private, ...). */
fun ChatAudience.getType(): String = type

/** The room the message was sent in. */
val ChatMessage.meetingId: String get() = roomId
