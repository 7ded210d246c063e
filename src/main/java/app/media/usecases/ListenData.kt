/*
 * Bundles instructors, students, screens and unmuted-sound meta as the input
 * AudioListenMergeCoroutine reads.
 */
package app.media.usecases

data class ListenData(
  val instructors: List<String>,
  val students: StudentsData,
  val screens: List<String>,
  val meta: MetaData
)
