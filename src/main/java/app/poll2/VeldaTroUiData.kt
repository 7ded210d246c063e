/*
 * Entry data plus lock state, answers, right answers, optional result pairs.
 */
package app.poll2

data class VeldaTroUiData(
    val data: VeldaTroEntryData,
    val locked: Boolean,
    val answers: List<String>,
    val rightAnswers: List<String>,
    val results: List<Pair<String, String>>?
)
