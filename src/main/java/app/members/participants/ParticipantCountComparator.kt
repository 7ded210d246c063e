/*
 * Compares user ids by speaking timestamps looked up in the given map.
 */
package app.members.participants

import avatar.SpeakingUser

// Orders users by speaking timestamp, most recent first.
class ParticipantCountComparator(private val counts: Map<String, SpeakingUser>) : Comparator<String> {
    override fun compare(a: String?, b: String?): Int {
        // The first operand's timestamp is read from b and the second from a. This reverses the
        // natural order, so larger timestamps sort first. Ids that are missing or null count as 0
        // and sort last.
        val timestampA = counts[b]?.speakingTimestamp ?: 0L
        val timestampB = counts[a]?.speakingTimestamp ?: 0L
        return compareValues(timestampA, timestampB)
    }
}
