/*
 * A single suspending hook, so an implementation may wait for audio setup before returning.
 */
package app.audio

/**
 * Prepares audio for a class that was just joined (output device, microphone, focus).
 */
interface AudioSessionInit {
    suspend fun init()
}
