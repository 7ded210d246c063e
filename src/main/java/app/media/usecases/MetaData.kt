/*
 * Holds the ids whose sound is unmuted, which AudioListenMergeCoroutine checks instructors and
 * students against.
 */
package app.media.usecases

data class MetaData(
  val soundUnMuted: List<String>
)
