package app.media.usecases

import app.media.events.UserAudioState

/**
 * Inputs for one subscription pass; videoEnabled is read only when audioOnly is true.
 * (Data.2.kt's class, renamed: the package's built Data is Data.kt's.)
 */
internal data class SubscriptionData(
  val audio: List<UserAudioState>,
  val video: List<String>,
  val audioOnly: Boolean,
  val videoEnabled: List<String>
)
