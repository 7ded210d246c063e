package app.media.usecases

import app.media.events.UserAudioState

/**
 * Inputs for one subscription pass; videoEnabled is read only when audioOnly is true.
 */
internal data class Data(
  val audio: List<UserAudioState>,
  val video: List<String>,
  val audioOnly: Boolean,
  val videoEnabled: List<String>
)
