/*
 * Wraps the SubscriptionData constructor as a suspend function so combine can use it as its
 * four-flow transform.
 */
package app.media.usecases

import app.media.usecases.SubscriptionData as Data
import app.media.events.UserAudioState

internal class DataConstructorAdapter {
  suspend operator fun invoke(
    audio: List<UserAudioState>,
    video: List<String>,
    audioOnly: Boolean,
    videoEnabled: List<String>
  ): Data {
    return Data(audio, video, audioOnly, videoEnabled)
  }
}
