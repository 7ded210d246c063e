package app.media.usecases

import auth.UserDataRepository
import participant.state.ParticipantRepository
import session.repositories.AudioModeEnabledRepository
import session.repositories.SessionSettings

/**
 * Groups the repositories the subscription steps share; the steps shown here use only the
 * participant, audio-mode and user-data ones.
 */
internal class AudioSubscribeDependencies(
  val participantRepository: ParticipantRepository,
  val audioListenUseCase: UserSubscriptionSettings,
  val sessionStore: SessionStore,
  val audioModeEnabledRepository: AudioModeEnabledRepository,
  val appConfigurationRepository: SessionSettings,
  val userDataRepository: UserDataRepository
)
