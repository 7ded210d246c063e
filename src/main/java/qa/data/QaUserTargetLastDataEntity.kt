/*
 * Pairs an optional user id with a count for the thread queries.
 */
package qa.data

data class QaUserTargetLastDataEntity(
    val userId: String?,
    val count: Long
)
