/*
 * Logs one fixed debug message and ignores the given list.
 */
package app.members.participants

object DiscussionModeLogger2 {
    operator fun invoke(input: List<*>) {
        PappaLogger.D("onStudents", tag = "DiscussionMode")
    }
}
