package app.db.dao

/**
 * Holds a count per userId and target pair, as a Long.
 */
data class ChatUserTargetLastDataDb(
    val userId: String,
    val target: String,
    val count: Long
)
