package app.db.dao

/**
 * id defaults to 0L, so a reaction can be built without giving one.
 */
data class MessageReactionDb(
    val id: Long = 0L,
    val message: String,
    val reaction: String,
    val userName: String
)
