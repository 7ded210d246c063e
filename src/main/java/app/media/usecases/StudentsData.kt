/*
 * Groups panel, raised and plain students, where only the last already carries a UserAudioState.
 */
package app.media.usecases

import app.media.events.UserAudioState

data class StudentsData(
  val panel: List<String>, val raised: List<String>, val students : List<UserAudioState>
)
