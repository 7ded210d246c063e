package session.connect

import app.meeting.event.AudioModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import session.repositories.AudioModeEnabledRepository
import session.repositories.SessionSettings

/**
 * Holds the audio-mode and session-settings repositories it is given.
 */
class AudioModeStateUseCase(
    private val audioModeEnabledRepository: AudioModeEnabledRepository,
    private val appConfigurationRepository: SessionSettings
) {
    /**
     * The audio-mode state of the participants: the users whose video the student turned on while
     * in audio mode (the mode counts as on while any is listed).
     */
    fun state(): Flow<AudioModeState> =
        audioModeEnabledRepository.enabled.map { AudioModeState(it.isNotEmpty(), it) }
}
