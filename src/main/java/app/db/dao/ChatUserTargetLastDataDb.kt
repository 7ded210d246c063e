package app.db.dao

/**
 * Holds a count per userId and target pair, as a Long.
 */
data class IdAndText(
    @JvmField
    val userId: String,
    @JvmField
    val target: String,
    @JvmField
    val count: Long
)
{
    /** The pair queries read (user, target, max date) and pass the date first. */
    constructor(count: Long, userId: String, target: String) : this(userId, target, count)
}
