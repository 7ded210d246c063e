package app.chat4

/**
 * The key the chat and Q&A stores file their rows under: the id of the room the student is in.
 */
class ChatCacheKey(private val roomId: () -> String) {

    fun buildKey(): String = roomId()
}
