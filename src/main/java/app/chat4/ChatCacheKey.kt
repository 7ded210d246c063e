/*
 * Both methods call the supplied lambda on every call, so the key follows the current room and is
 * never cached.
 */
package app.chat4

/**
 * The key the chat and Q&A stores file their rows under: the id of the room the student is in.
 */
class ChatCacheKey(private val roomKey: () -> String) {

    fun buildKey(): String = roomKey()

    fun roomId(): String = buildKey()
}
