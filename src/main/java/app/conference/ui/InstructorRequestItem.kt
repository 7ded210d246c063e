/*
 * Holds a request's title, a labelled action and a cancel callback.
 */
package app.conference.ui

data class InstructorRequestItem(
    val title: String,
    val action: Pair<String, () -> Unit>,
    val cancel: () -> Unit,
)
