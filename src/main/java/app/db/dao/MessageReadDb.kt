package app.db.dao

/**
 * A readTime for a message id. Neither value may be null.
 */
data class MessageReadDb(
    val id: String,
    val readTime: Long
)
