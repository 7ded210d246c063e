/*
 * Refreshes the audio-mode video state and then builds subscriptions under
 * participantRepository.readLocked. The new video list is stored as enabledAfterClear, and enabled
 * is pruned against it, so audio-mode picks drop users who left the video list.
 */
package app.media.usecases

import app.media.usecases.SubscriptionData as Data
import app.media.events.UserSubscription
import kotlinx.coroutines.flow.update

internal class UsersToSubscribeSuspend(
  private val usersData: Data,
  private val dependencies: AudioSubscribeDependencies
) {
  suspend operator fun invoke(): List<UserSubscription> {
    // Must run first, since the pruning below reads enabledAfterClear.value.
    dependencies.audioModeEnabledRepository.enabledAfterClear.update { usersData.video }
    // Keep only the enabled entries that are still in the video list.
    dependencies.audioModeEnabledRepository.enabled.update {
      it.toMutableList().apply {
        // For example, video [a,b] and enabled [b,c] leave enabled as [b].
        removeIf { item -> dependencies.audioModeEnabledRepository.enabledAfterClear.value.contains(item).not() }
      }
    }
    return dependencies.participantRepository.readLocked(UsersToSubscribeListLambda(usersData, dependencies))
  }
}
