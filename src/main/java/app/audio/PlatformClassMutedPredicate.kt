/*
 * Maps an audio-enabled flag to muted: true exactly when audio is off.
 */
package app.audio

private class PlatformClassMutedPredicate {
    suspend operator fun invoke(isAudioEnabled: Boolean): Boolean {
        return !isAudioEnabled
    }
}
