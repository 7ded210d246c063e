/*
 * Stores the audio flag on the repository, then passes it to mediaClient.
 */
package app.media.consume

suspend fun ProducingRepositoryImpl.setAudioOn(enabled: Boolean) {
    audioEnabled = enabled
    mediaClient.setAudioOn(enabled)
}
