/*
 * Pairs a users list with a list of ids whose sound is unmuted.
 */
package app.media.usecases

data class StudentsOnTableData(
  val users: List<String>, val soundUnMuted: List<String>
)
