package qa.data

/**
 * equals stays generated over readTime and id; only hashCode and toString change.
 */
data class ChatMessageTimeEntity(val readTime: Long, val id: String) {

    // Hash and text list the id before the read time.
    override fun hashCode(): Int = id.hashCode() * 31 + readTime.hashCode()

    override fun toString(): String = "ChatMessageTimeEntity(id=$id, readTime=$readTime)"
}
