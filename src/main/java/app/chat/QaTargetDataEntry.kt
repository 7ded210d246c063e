/*
 * Pairs a Long count with a target string that may be null.
 */
package app.chat

data class QaTargetDataEntry(
    val count: Long,
    val target: String?
)
