/*
 * Holds an AudioFocusRepository for callers and adds no behaviour.
 */
package app.audio

import app.media.AudioFocusRepository

class AudioFocusUseCase(
    val audioFocusRepository: AudioFocusRepository
)
