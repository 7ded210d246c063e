/*
 * Turns a chat file message or a forum into a pair of the value returned by the chat API and a
 * file name, then hands that pair to the download repository to download or share it. Any
 * exception from the API call becomes null, and the download or share step is then skipped without
 * a signal.
 */
package app.chat4

import app.chat.ChatMessage
import app.chat.MessageContent
import app.media.DownloadRepository
import app.network.api.ChromakeyApi
import platform.PlatformInfo
import session.connect.CurrentMeetingRepository

class DownloadFileUseCase(
    val fileDownloadService: DownloadRepository,
    private val apiService: ChromakeyApi,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val authProvider: PlatformInfo,
    private val currentSessionDataUseCase: CurrentMeetingRepository
) {
    /**
     * Downloads only when downloadData returns a pair, so a message without a file, or a failed
     * request, does nothing.
     */
    suspend fun download(message: ChatMessage) {
        downloadData(message)?.let {
            fileDownloadService.download(it.first, it.second)
        }
    }

    // Resolves the file's link and name; null when the message holds no file or the request fails.
    suspend fun downloadData(message: ChatMessage): Pair<String, String>? {
        return when (val content = message.content) {
            is MessageContent.FileContent -> {
                // runCatching catches any exception thrown by fetchStream and getOrNull turns it
                // into null, so callers never see the failure.
                runCatching {
                    // The session id sent is the platform user id, not a value taken from the
                    // message. The file's location comes from the message content.
                    val id = apiService.fetchStream(
                        itemId = message.id,
                        messageType = message.audience.getType(),
                        sessionId = authProvider.userId(),
                        roomId = message.meetingId,
                        fileLocation = content.location
                    )
                    // The pair's first element is what fetchStream returned, and the second is the
                    // file name from the message content.
                    id to content.fileName
                }.getOrNull()
            }
            else -> null
        }
    }

    suspend fun downloadForum(
        forumId: String,
        name: String,
        ownerId: String
    ) {
        downloadForumData(forumId, name, ownerId)?.let {
            fileDownloadService.download(it.first, it.second)
        }
    }

    /**
     * Works like downloadData but for a forum. The room comes from the current meeting, and the
     * caller's name is returned unchanged as the file name.
     */
    suspend fun downloadForumData(
        forumId: String,
        name: String,
        ownerId: String
    ): Pair<String, String>? =
        runCatching {
            val id =
                apiService.createSession(
                    sessionId = forumId,
                    roomId = currentMeetingRepository.currentRoomId(),
                    userId = authProvider.userId(),
                    ownerId = ownerId
                )
            id to name
        }.getOrNull()

    suspend fun share(message: ChatMessage) {
        downloadData(message)?.let {
            fileDownloadService.share(it.first, it.second)
        }
    }

    suspend fun shareForum(
        forumId: String,
        name: String,
        ownerId: String
    ) {
        downloadForumData(forumId, name, ownerId)?.let {
            fileDownloadService.share(it.first, it.second)
        }
    }
}
