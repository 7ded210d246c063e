/*
 * Poll UI state: either Off, or On with the entry, lock flag, chosen answers and optional results.
 */
package app.poll2

sealed interface PollState {
    data object Off : PollState
    data class On(
        val data: VeldaTroEntryData,
        val locked: Boolean,
        val answer: List<String>,
        val results: VeldaTroResultsData?,
    ) : PollState
}
