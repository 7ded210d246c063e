/*
 * The test is strict: a level of exactly 0.05f is not active, but 0.051f is.
 */
package sound

/**
 * Reads the audio levels that SoundLevelRepository keeps (the media stack's 0..1 audio level of a
 * stream).
 */
object SoundLevel {
    /** Levels above this count as speaking. */
    const val SPEAKING_LEVEL = 0.05f

    fun isActive(level: Float): Boolean = level > SPEAKING_LEVEL
}
