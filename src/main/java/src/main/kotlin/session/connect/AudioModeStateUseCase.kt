package session.connect

import session.repositories.AudioModeEnabledRepository
import session.repositories.SessionSettings

/**
 * Holds the audio-mode and session-settings repositories it is given.
 */
class AudioModeStateUseCase(
    private val audioModeEnabledRepository: AudioModeEnabledRepository,
    private val appConfigurationRepository: SessionSettings
)
