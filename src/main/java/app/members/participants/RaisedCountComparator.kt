/*
 * Orders user ids by speakingTimestamp, newest first.
 */
package app.members.participants

import avatar.SpeakingUser

internal class RaisedCountComparator(private val counts: Map<String, SpeakingUser>) : Comparator<String> {
    /**
     * The swapped o2, o1 order makes the sort descending, so timestamp 200 comes before 100. A
     * missing user counts as 0L.
     */
    override fun compare(o1: String?, o2: String?): Int =
            compareValues(counts[o2]?.speakingTimestamp
                    ?: 0L, counts[o1]?.speakingTimestamp ?: 0L)
}
