package app.media.usecases

import app.media.events.UserSubscription
import app.state2.StateSaver as SessionStore
import auth.UserDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import participant.state.ParticipantRepository
import session.repositories.AudioModeEnabledRepository
import session.repositories.SessionSettings

/**
 * Groups the repositories the subscription steps share; the steps shown here use only the
 * participant, audio-mode and user-data ones.
 */
class AudioSubscribeDependencies(
  val participantRepository: ParticipantRepository,
  val audioListenUseCase: UserSubscriptionSettings,
  val sessionStore: SessionStore,
  val audioModeEnabledRepository: AudioModeEnabledRepository,
  val appConfigurationRepository: SessionSettings,
  val userDataRepository: UserDataRepository
) {
  /**
   * The users to consume, worked out again whenever whom to hear or see changes. Audio mode counts
   * as on while the student has turned on anyone's video in it (as AudioModeStateUseCase reads it).
   */
  fun participants(): Flow<List<UserSubscription>> = combine(
    audioListenUseCase.audio(),
    audioListenUseCase.video(),
    audioModeEnabledRepository.enabled.map { it.isNotEmpty() },
    audioModeEnabledRepository.enabled,
    DataConstructorAdapter()::invoke,
  ).mapLatest { UsersToSubscribeSuspend(it, this)() }
}
