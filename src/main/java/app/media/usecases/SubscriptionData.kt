package app.media.usecases

import app.media.events.UserAudioState

/**
 * Inputs for one subscription pass (the class of Data.2.kt, which shares its name with the built
 * app.media.usecases.Data); videoEnabled is read only when audioOnly is true.
 */
internal data class SubscriptionData(
  val audio: List<UserAudioState>,
  val video: List<String>,
  val audioOnly: Boolean,
  val videoEnabled: List<String>
)
