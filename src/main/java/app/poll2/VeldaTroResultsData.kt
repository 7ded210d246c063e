/*
 * Non-null results holder: show flag, string results map, right answers.
 */
package app.poll2

data class VeldaTroResultsData(
    val show: Boolean,
    val results: Map<String, String>,
    val rightAnswers: List<String>
)
