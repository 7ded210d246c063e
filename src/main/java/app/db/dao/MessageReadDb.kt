/*
 * Pairs an id with a read time held as a Long.
 */
package app.db.dao

data class ConversationReadEntity(
    @JvmField
    val id: String,
    @JvmField
    val readTime: Long
)
