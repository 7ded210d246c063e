/*
 * Fetches the initial Q&A messages over the socket, parses them and stores them in the Q&A
 * repository. It does nothing at all when the backend version is unsupported.
 */
package app.chat4

import app.auth.MinVersionChecker
import app.chat2.QaInitialMessagesParser
import app.chat3.QaRepository
import app.socket2.SocketEventData
import json.JsonUtils

class LoadQaMessagesUseCase(
    private val localStore: ChatLocalStore,
    private val mapper: QaInitialMessagesParser,
    private val qaRepository: QaRepository,
    private val backendVersion: MinVersionChecker,
) {
    suspend fun load() {
        if (!backendVersion.isVersionSupported()) return
        qaRepository.messagesDao.observeRoomState()
        val initialMessages = JsonUtils.build(EmptyJsonBuilder)
        val result = localStore.socketConnector.request("ForumGetInitialMessages", initialMessages)
        // The cast throws if the response is not SocketEventData, so in that case nothing is
        // inserted.
        val messages = (result as SocketEventData).let { mapper.parse(it) }
        qaRepository.insertEntries(messages)
    }
}
