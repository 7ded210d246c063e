/*
 * Holds one user's reaction to a message, where id defaults to 0.
 */
package app.db.dao

data class MessageChild(
    @JvmField
    val id: Long = 0L,
    @JvmField
    val message: String,
    @JvmField
    val reaction: String,
    @JvmField
    val userName: String
)
