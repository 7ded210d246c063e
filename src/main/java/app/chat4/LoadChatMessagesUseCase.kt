/*
 * Joins a chat room by first initialising the chat repository, then sending a JoinChat socket
 * request whose body is built from the room id.
 */
package app.chat4

import app.chat3.ChatRepository
import json.JsonUtils

class LoadChatMessagesUseCase(
    private val api: ChatLocalStore,
    private val chatRepository: ChatRepository,
) {
    suspend fun load(roomId: String) {
        chatRepository.init()
        val joinChat = JsonUtils.build(JsonRoomIdBuilder(roomId))
        api.socketConnector.request("JoinChat", joinChat)
    }
}
