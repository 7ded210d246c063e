/*
 * The muted flow and the unmute request share the one repository held by the nested
 * PlatformAudioFocus. invoke negates every focus value, so holding focus emits false and losing it
 * emits true.
 */
package usecases

import app.media.AudioFocusRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the class audio is muted by the platform: true while the app does not hold audio focus
 * (another app took it). The floating window's unmute button asks for the focus back.
 */
class PlatformClassMutedUseCase(repository: AudioFocusRepository) {

    val audioFocusRepository = PlatformAudioFocus(repository)

    operator fun invoke(): Flow<Boolean> = audioFocusRepository.repository.focusState.map { !it }

    class PlatformAudioFocus(val repository: AudioFocusRepository) {
        /** The user asks to hear the class again: request the audio focus. */
        suspend fun onPlatformClassMuted() {
            repository.requestFocus()
        }
    }
}
